/*
 * Waits half a second, then has the view model emit the exit-dialog effect.
 */
package app.otp

import kotlinx.coroutines.delay

suspend fun delayedValidationEffect(viewModel: OtpEnterViewModel) {
    delay(500L)
    viewModel.emitViewEffect(OtpEnterViewModel.ViewEffect.ShowExitDialog)
}
