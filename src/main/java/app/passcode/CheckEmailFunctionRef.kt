package app.passcode

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PasscodeViewModel.checkEmailAndGoNext
internal class CheckEmailFunctionRef(
    viewModel: PasscodeViewModel,
) : FunctionReferenceImpl(
        0,
        viewModel,
        PasscodeViewModel::class.java,
        "checkEmailAndGoNext",
        "checkEmailAndGoNext()V",
        0,
    ),
    Function0<Unit> {
    /**
     * The view model is the bound receiver; invoking it loads the customer settings again and
     * passes the result to EmailCheckCallback.
     */
    override fun invoke() {
        val viewModel = receiver as PasscodeViewModel
        viewModel.customerSettingsUseCase.launch(
            viewModel.viewModelScope(),
            callback = EmailCheckCallback(viewModel),
            loadingAction = null,
        )
    }
}
