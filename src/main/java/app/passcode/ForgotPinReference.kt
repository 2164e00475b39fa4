package app.passcode

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PasscodeViewModel.onForgotPinClicked
internal class ForgotPinReference(
    viewModel: PasscodeViewModel,
) : FunctionReferenceImpl(
        0,
        viewModel,
        PasscodeViewModel::class.java,
        "onForgotPinClicked",
        "onForgotPinClicked()V",
        0,
    ),
    Function0<Unit> {
    /**
     * The view model is the bound receiver; invoking it loads the customer settings again and
     * passes the result to CustomerFetchLambda.
     */
    override fun invoke() {
        val viewModel = receiver as PasscodeViewModel
        viewModel.customerSettingsUseCase.launch(
            viewModel.viewModelScope(),
            callback = CustomerFetchLambda(viewModel),
            loadingAction = null,
        )
    }
}
