/*
 * Runs the view model's onPinComplete again; ErrorRetryLambda uses it as its confirm action.
 */
package app.passcode

internal class RetryLambda(
    private val viewModel: PasscodeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onPinComplete()
    }
}
