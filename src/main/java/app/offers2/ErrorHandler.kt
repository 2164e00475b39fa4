/*
 * On a cart failure, this resets the state and shows the error with ReloadAction as its retry.
 */
package app.offers2

import domain.AppError

class ErrorHandler(private val viewModel: OffersViewModel) :
    (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        viewModel.handleError(error, ReloadAction(viewModel))
    }
}
