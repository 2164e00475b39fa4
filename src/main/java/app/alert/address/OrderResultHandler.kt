package app.alert.address

import app.usecase.Result
import app.usecases.customer.CustomerSettings

/**
 * Sends a customer fetch result to the error or the response handler.
 */
class OrderResultHandler(private val presenter: ConfirmShippingViewModel): (Result<CustomerSettings>) -> Unit {

    override fun invoke(result: Result<CustomerSettings>) {
        result.fold(
            CustomerErrorHandler(presenter),
            CustomerResponseHandler(presenter)
        )
    }

}
