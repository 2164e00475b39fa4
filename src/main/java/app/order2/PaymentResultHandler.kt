package app.order2

import y4.Result

/**
 * Routes the device result to the reminder error handler or the device handler.
 */
class PaymentResultHandler(private val viewModel: SimOrderViewModel) :
    (Result<Map<String, Int>>) -> Unit {
    override fun invoke(result: Result<Map<String, Int>>) {
        result.fold(
            ReminderErrorHandler(viewModel),
            DevicesLoadedHandler(viewModel)
        )
    }
}
