/*
 * View effect asking the fragment to run an eSIM compatibility check over the devices before
 * continuing with the chosen reason.
 */
package lorredex

import app.ui.base.BaseViewModel
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse

data class GoToESimCompatibilityDialog(
        val devices: Map<String, List<ESimDevicesResponse.Device>>,
        val reason: String,
        val isParentESim: Boolean = true,
        val msisdn: String,
        val isAdditionalSim: Boolean = true,
) : BaseViewModel.ViewEffect
