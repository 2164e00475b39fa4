package app.order2

import domain.Result
import domain.AppError

/**
 * Routes the device result to the reminder error handler or the device handler.
 */
class PaymentResultHandler(private val viewModel: SimOrderViewModel) :
    (Result<AppError, Map<String, Int>>) -> Unit {
    override fun invoke(result: Result<AppError, Map<String, Int>>) {
        result.fold(
            ReminderErrorHandler(viewModel),
            DevicesLoadedHandler(viewModel)
        )
    }
}
