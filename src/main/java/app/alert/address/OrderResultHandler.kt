/*
 * Routes a customer load result: errors go to CustomerErrorHandler and loaded settings go to
 * CustomerResponseHandler, each built fresh for the same view model.
 */
package app.alert.address

import domain.Result
import app.usecases.customer.CustomerSettings
import domain.AppError

class OrderResultHandler(private val presenter: ConfirmShippingViewModel): (Result<AppError, CustomerSettings>) -> Unit {

    override fun invoke(result: Result<AppError, CustomerSettings>) {
        result.fold(
            CustomerErrorHandler(presenter),
            CustomerResponseHandler(presenter)
        )
    }

}
