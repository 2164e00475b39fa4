/*
 * Handles a failed reminder lookup: resets view model state, logs only API errors, and shows a
 * reminder error message whose retry repeats the whole lookup with the same arguments.
 */
package app.cards.ui

import be.undo.app.R
import domain.AppError

class ReminderErrorHandler(private val viewModel: SimCardsViewModel
,private val cardId: String
,private val showLoading: Boolean
,private val forceReload: Boolean
,private val message: String):Function1<AppError,Unit>
{
    override fun invoke(error: AppError)
    {
        viewModel.resetState()

        if (error is AppError.ApiError)
        {
            viewModel.logError(error)
        }

        viewModel.emitViewEffect(SimCardsViewModel.NavigationEvent.ShowError(viewModel.strings.getString(R.string.home_reminder_error_text),
            ReminderRetryAction(viewModel, cardId, showLoading, forceReload, message)))
    }

}
