/*
 * Reports the remaining time as whole seconds, dropping the fraction: 4999 ms posts 4 and 999 ms
 * posts 0. Zero or less posts nothing.
 */
package app.order.confirm

internal class ResendTimerTick(
    private val viewModel: ConfirmEmailViewModel
) : (Long) -> Unit {

    override fun invoke(millisUntilFinished: Long) {
        if (millisUntilFinished > 0) {
            viewModel.postAction(
                ConfirmEmailViewModel.ViewAction.ResendTimer(
                    (millisUntilFinished / 1000).toInt()
                )
            )
        }
    }
}
