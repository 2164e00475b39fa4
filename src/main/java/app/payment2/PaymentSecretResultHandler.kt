/*
 * Splits a payment-secret Result: a failure goes to PaymentSecretErrorHandler, and the success
 * value goes to PaymentUrlHandler to build the payment URL.
 */
package app.payment2

import domain.Result

internal class PaymentSecretResultHandler constructor(private val viewModel: PaymentViewModel) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*, *>
        result.handle(
            PaymentSecretErrorHandler(viewModel),
            success = PaymentUrlHandler(viewModel)
        )
    }
}
