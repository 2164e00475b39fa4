package app.order2

/**
 * Stores the device map, ends loading and rebuilds the order summary.
 */
class DevicesLoadedHandler(private val viewModel: SimOrderViewModel) : (Map<String, Int>) -> Unit {
    override fun invoke(devices: Map<String, Int>) {
        viewModel.hideLoading()

        viewModel.esimDevices = devices
        viewModel.updateOrderSummary()
    }
}
