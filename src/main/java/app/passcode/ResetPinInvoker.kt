/*
 * When invoked, sends ResetPasscodeState to the fragment's view model, which holds the passcode
 * state.
 */
package app.passcode

import app.passcode.PasscodeViewModel.UiEvent

internal class ResetPinInvoker(
    private val fragment: PasscodeFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.uiEvent(UiEvent.ResetPasscodeState)
    }
}
