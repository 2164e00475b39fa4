/*
 * When the language request fails, logs API errors and offers a confirmation whose retry action is
 * FetchLanguagesAction. It still requests spending limits, so the chain does not stop.
 */
package app.order2

import androidx.lifecycle.viewModelScope
import domain.AppError
import be.undo.app.R

class LanguagesErrorHandler(private val viewModel: SimOrderViewModel) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        if (error is AppError.ApiError) {
            viewModel.logError(error)
        }
        viewModel.emitViewEffect(SimOrderViewModel.OrderNavigation.ShowConfirmation(
            viewModel.strings.getString(R.string.home_reminder_error_text),
            FetchLanguagesAction(viewModel)
        ))
        viewModel.spendingLimitProvider.execute(viewModel.viewModelScope, null, SpendingLimitsResultHandler(viewModel))
    }
}
