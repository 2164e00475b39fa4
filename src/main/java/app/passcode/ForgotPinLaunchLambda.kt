/*
 * Shows loading and starts the logout use case in the view model scope; FailureRetryLambda handles
 * its result.
 */
package app.passcode

internal class ForgotPinLaunchLambda(
    private val viewModel: PasscodeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.showLoading(true, false)
        viewModel.logoutUseCase(
            viewModel.viewModelScope(),
            null,
            FailureRetryLambda(viewModel),
        )
    }
}
