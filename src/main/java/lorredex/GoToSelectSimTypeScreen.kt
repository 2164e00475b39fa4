/*
 * View effect telling the fragment to navigate straight to SIM type selection; needToSelectESim
 * becomes that screen's isESimSupported flag.
 */
package lorredex

import app.ui.base.BaseViewModel
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse

data class GoToSelectSimTypeScreen(
        val devices: Map<String, List<ESimDevicesResponse.Device>>,
        val reason: String,
        val needToSelectESim: Boolean,
        val isParentESim: Boolean,
        val msisdn: String,
        val isAdditionalSim: Boolean,
) : BaseViewModel.ViewEffect
