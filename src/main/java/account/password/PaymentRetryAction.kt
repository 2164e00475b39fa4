package account.password

import app.usecases.customer.CustomerCheckpoints

/**
 * Retries a failed order payment: opens the checkpoint screen of the customer's order.
 */
class PaymentRetryAction(
    private val fragment: EnterPasswordFragment,
    private val checkpoints: CustomerCheckpoints,
) : () -> Unit {
    override fun invoke() {
        fragment.router.navigateTo(
            fragment.screenList.checkpointScreen(
                showItsme = false,
                hasMcc = checkpoints.hasMcc(),
                hasComm = false,
                orderInfo = (checkpoints as CustomerCheckpoints.PersonalCheckpoints).orderInfo,
            ),
        )
    }
}
