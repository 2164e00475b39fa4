/*
 * Routes the result of loading the customer. An error goes to ShowErrorOnFailure, whose retry
 * loads the customer again, and the settings go to SettingsHandler, which picks the next screen.
 */
package app.payment2

import domain.AppError
import domain.Result
import app.usecases.customer.CustomerSettings
import order.model.OrderInfo

class CheckoutLambda(
    private val viewModel: PaymentViewModel,
    private val orderInfo: OrderInfo?
) : (Result<AppError, CustomerSettings>) -> Unit {
    override fun invoke(result: Result<AppError, CustomerSettings>) {
        result.handle(
            failure = ShowErrorOnFailure(viewModel, orderInfo),
            success = SettingsHandler(viewModel, orderInfo)
        )
    }
}
