package app.payment2

import domain.Result

/**
 * A failed customer load is ignored, so the payment secret is then never requested from here.
 */
internal class CustomerResultHandler constructor(private val viewModel: PaymentViewModel) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*, *>
        result.handle(
            IgnoreErrorHandler,
            success = CustomerLoadedHandler(viewModel)
        )
    }
}
