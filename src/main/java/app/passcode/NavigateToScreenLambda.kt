/*
 * Navigates the fragment's router to the failed-payment checkpoint screen. showItsme and hasComm
 * are fixed to false, hasMcc comes from the checkpoints, and orderInfo is read after casting them
 * to PersonalCheckpoints.
 */
package app.passcode

import app.usecases.customer.CustomerCheckpoints

internal class NavigateToScreenLambda(
    private val fragment: PasscodeFragment,
    private val checkpoints: CustomerCheckpoints,
) : Function0<Unit> {
    override fun invoke() {
        fragment.router.navigateTo(
            fragment.screenList.failedPaymentCheckpointScreen(
                showItsme = false,
                hasMcc = checkpoints.hasMcc(),
                hasComm = false,
                orderInfo =
                (checkpoints as CustomerCheckpoints.PersonalCheckpoints)
                    .orderInfo,
            ),
        )
    }
}
