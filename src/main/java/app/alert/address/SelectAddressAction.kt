package app.alert.address

import be.undo.app.R
import order.model.OrderInfo

/**
 * Callback invoked with the chosen [selected] flag, which is not used.
 *
 * Picks the order that has a shipping address, or the first of the [addresses] otherwise, and then emits
 * [ConfirmShippingViewModel.ViewEffect.NavigateToCheckout] with it. An order without a shipping address gets the
 * address of the [presenter].
 * Shows a static error dialog if no order is available.
 */
class SelectAddressAction(
    private val presenter: ConfirmShippingViewModel,
    private val addresses: List<OrderInfo>
) : (Boolean) -> Unit {

    /**
     * An order with a shipping address wins over list order; with an empty list the static error
     * is shown instead of navigating.
     */
    override fun invoke(selected: Boolean) {
        val address = addresses.find { it.shippingAddress != null } ?: addresses.firstOrNull()
        when {
            address == null -> presenter.emitViewEffect(
                ConfirmShippingViewModel.ViewEffect.ShowError(
                    errorMessage = presenter.strings[R.string.default_error_text],
                    retryFunction = NoOpAction
                )
            )

            else -> presenter.emitViewEffect(
                ConfirmShippingViewModel.ViewEffect.NavigateToCheckout(
                    order = address.let {
                        when (it.shippingAddress) {
                            // Fills the missing address from the presenter instead of sending an
                            // order without one; orders that already have an address pass through
                            // unchanged.
                            null -> it.copy(shippingAddress = presenter.addressParams())
                            else -> it
                        }
                    }
                )
            )
        }
    }
}
