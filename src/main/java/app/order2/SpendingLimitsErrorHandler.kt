/*
 * When the spending limits request fails, logs API errors and offers a confirmation that retries
 * with FetchSpendingLimitsAction. It still fetches addons, so the chain continues.
 */
package app.order2

import domain.AppError
import be.undo.app.R

class SpendingLimitsErrorHandler(private val viewModel: SimOrderViewModel) :
    (AppError) -> Unit {
    override fun invoke(error: AppError) {
        if (error is AppError.ApiError) {
            viewModel.logError(error)
        }
        viewModel.emitViewEffect(SimOrderViewModel.OrderNavigation.ShowConfirmation(
            viewModel.strings.getString(R.string.home_reminder_error_text),
            FetchSpendingLimitsAction(viewModel)
        ))
        viewModel.fetchAddons()
    }
}
