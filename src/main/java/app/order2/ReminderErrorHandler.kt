/*
 * Handles a failed devices request by hiding loading, logging API errors and showing the
 * home_reminder_error_text error with no retry, which ends the chain.
 */
package app.order2

import app.esim.compatibility.ShowError
import domain.AppError
import be.undo.app.R

class ReminderErrorHandler(private val viewModel: SimOrderViewModel) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.hideLoading()
        if (error is AppError.ApiError) {
            viewModel.logError(error)
        }
        viewModel.emitViewEffect(ShowError(viewModel.strings.getString(R.string.home_reminder_error_text)))
    }
}
