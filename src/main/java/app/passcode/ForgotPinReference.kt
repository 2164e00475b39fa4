/*
 * Starts the forgot-passcode use case in the view model scope, and CustomerFetchLambda routes the
 * customer-settings result.
 */
package app.passcode


// Bound reference to PasscodeViewModel.onForgotPinClicked
internal class ForgotPinReference(
    private val viewModel: PasscodeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.forgotPasscodeUseCase(
            viewModel.viewModelScope(),
            null,
            CustomerFetchLambda(viewModel),
        )
    }
}
