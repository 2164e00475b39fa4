/*
 * For an additional SIM, true opens the eSIM compatibility dialog. Otherwise it sends
 * SimTypeToggled with the value negated, so false gives SimTypeToggled(true).
 */
package app.order2

class ToggleHandler(private val host: OfferDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        host.viewModel.onEvent(
            if (host.offerParams.isAdditionalSim && p1)
                SimOrderViewModel.OrderUiEvent.OpenEsimCompatibilityDialog
            else
                SimOrderViewModel.OrderUiEvent.SimTypeToggled(!p1)
        )
    }
}
