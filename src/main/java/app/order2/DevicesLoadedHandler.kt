/*
 * Closes the load chain on success by hiding loading and storing the devices map, then updates the
 * order summary once the map is in place.
 */
package app.order2

import com.ralrolix.undo.core.models.responses.ESimDevicesResponse

class DevicesLoadedHandler(private val viewModel: SimOrderViewModel) : (Map<String, List<ESimDevicesResponse.Device>>) -> Unit {
    override fun invoke(devices: Map<String, List<ESimDevicesResponse.Device>>) {
        viewModel.hideLoading()

        viewModel.esimDevices = devices
        viewModel.updateOrderSummary()
    }
}
