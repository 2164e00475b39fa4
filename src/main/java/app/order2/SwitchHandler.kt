/*
 * Sends PortInToggled with the negated switch value, so true becomes false.
 */
package app.order2

class SwitchHandler(private val host: OfferDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        host.viewModel.onEvent(SimOrderViewModel.OrderUiEvent.PortInToggled(!p1))
    }
}
