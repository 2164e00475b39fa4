/*
 * Handles a failed customer load: clears the loading state and shows the error with a retry that
 * reloads the customer through LoadCustomerFunction.
 */
package app.alert.address

import app.alert.address.ConfirmShippingViewModel.ViewEffect.ShowError
import domain.AppError

class CustomerErrorHandler(private val presenter: ConfirmShippingViewModel): (AppError) -> Unit {

    override fun invoke(error: AppError) {
        presenter.resetState()
        presenter.emitViewEffect(
            ShowError(presenter.errorMessage(error), LoadCustomerFunction(presenter))
        )
    }

}
