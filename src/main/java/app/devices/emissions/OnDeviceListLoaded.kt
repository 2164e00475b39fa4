/*
 * Stores the loaded device list on the view model, posts a DevicesLoaded state with it, then calls
 * onDevicesChanged.
 */
package app.devices.emissions

class OnDeviceListLoaded(private val viewModel: EmissionUsageViewModel) : Function1<List<RecyclerDeviceItem>, Unit> {
    override fun invoke(deviceItems: List<RecyclerDeviceItem>) {
        viewModel.devices = deviceItems

        viewModel.postAction(EmissionUsageViewModel.ViewState.DevicesLoaded(deviceItems))
        viewModel.onDevicesChanged()
    }
}
