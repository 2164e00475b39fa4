/*
 * Clears loading and restarts the resend countdown in the view model's shared timerState. The tick
 * and finish callbacks are set before the new ResendTimer is built from that state, and any
 * running timer is cancelled first so two never count at once.
 */
package app.order.confirm

import screen.ResendTimer

internal class ResendTimerStarter(
    private val viewModel: ConfirmEmailViewModel
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        viewModel.resetState()

        with(viewModel.timerState) {
            onTick = ResendTimerTick(viewModel)
            onFinish = ResetTimerAction(viewModel)

            timer?.let {
                it.cancel()
                timer = null
            }
            timer = ResendTimer(this).start()
            finished = false
        }
    }
}
