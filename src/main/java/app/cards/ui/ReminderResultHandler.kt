/*
 * Routes the reminder lookup result: an error goes to ReminderErrorHandler, which shows a retry,
 * and a device map goes to DevicesLoadedHandler, which opens the LorreDex dialog.
 */
package app.cards.ui

import domain.Result
import domain.AppError

class ReminderResultHandler(private val viewModel: SimCardsViewModel
,private val cardId: String
,private val showLoading: Boolean
,private val forceReload: Boolean
,private val message: String):Function1<Result<AppError, Map<String, Any?>>,Unit>
{
    override fun invoke(result: Result<AppError, Map<String, Any?>>)
    {
        result.fold(
            ifLeft = ReminderErrorHandler(viewModel, cardId, showLoading, forceReload, message),
            ifRight = DevicesLoadedHandler(viewModel, cardId, showLoading, forceReload, message)
        )
    }

}
