/*
 * Event sent once the sheet's view is created, carrying the device map from the arguments.
 */
package app.esim.compatibility

import app.ui.base.BaseViewModel
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse

data class Init(
    val devices: Map<String, List<ESimDevicesResponse.Device>>,
) : BaseViewModel.ViewEvent
