/*
 * Logs ApiError instances, then for every AppError emits a ShowError view effect with the reminder
 * error text and a lambda that calls loadSimCards.
 */
package app.cards.ui

import be.undo.app.R
import domain.AppError

class ReminderErrorHandler2(private val viewModel: SimCardsViewModel) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        if (error is AppError.ApiError) {
            viewModel.logError(error)
        }
        val text = viewModel.strings.getString(R.string.home_reminder_error_text)
        viewModel.emitViewEffect(
            SimCardsViewModel.NavigationEvent.ShowError(text) { viewModel.loadSimCards() }
        )
    }
}
