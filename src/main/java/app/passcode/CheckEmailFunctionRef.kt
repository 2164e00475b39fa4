/*
 * Runs the view model's biometryAuthenticator in its scope and hands the outcome to
 * EmailCheckCallback; ErrorCheckEmailLambda uses it as its confirm action.
 */
package app.passcode


// Bound reference to PasscodeViewModel.checkEmailAndGoNext
internal class CheckEmailFunctionRef(
    private val viewModel: PasscodeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.biometryAuthenticator(
            viewModel.viewModelScope(),
            null,
            EmailCheckCallback(viewModel),
        )
    }
}
