/*
 * Posts a countdown of zero when the resend timer finishes.
 */
package app.order.confirm

internal class ResetTimerAction(
    private val viewModel: ConfirmEmailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.postAction(ConfirmEmailViewModel.ViewAction.ResendTimer(0))
    }
}
