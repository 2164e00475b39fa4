package iban.webview

import usecases.Result

internal class PaymentChangeResultHandler(private val viewModel: ChangePaymentMethodViewModel) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Failure is routed to the error handler and success to the success handler.
        result.fold(PaymentChangeErrorHandler(viewModel), PaymentChangeSuccessHandler(viewModel))
    }
}
