package app.alert.address

import order.model.OrderInfo

/**
 * Retry callback that re-submits the orders for the provided [addresses].
 */
class SaveAddressesAction(
    private val presenter: ConfirmShippingViewModel,
    private val addresses: List<OrderInfo>
) : () -> Unit {

    /**
     * The same list is sent again on every retry, so repeated clicks submit the same orders each
     * time.
     */
    override fun invoke() {
        presenter.submitOrders(addresses)
    }
}
