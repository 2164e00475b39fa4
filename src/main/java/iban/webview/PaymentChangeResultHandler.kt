/*
 * Folds a payment-change result, sending failures to PaymentChangeErrorHandler and success to
 * PaymentChangeSuccessHandler; both handlers are made fresh for each result.
 */
package iban.webview

import domain.Result
import domain.AppError

internal class PaymentChangeResultHandler(private val viewModel: ChangePaymentMethodViewModel) : (Result<AppError, Unit>) -> Unit {
    override fun invoke(result: Result<AppError, Unit>) {
        result.fold(PaymentChangeErrorHandler(viewModel), PaymentChangeSuccessHandler(viewModel))
    }
}
