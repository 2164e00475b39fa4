/*
 * Passes a failed save's error to the view model's onError for display.
 */
package app.sustainability.refurbished

import domain.AppError as BaseFailure

class ErrorHandler(
    private val viewModel: RefurbishedViewModel,
) : (BaseFailure) -> Unit {
    override fun invoke(error: BaseFailure) {
        viewModel.onError(error)
    }
}
