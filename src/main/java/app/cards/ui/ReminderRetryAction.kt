/*
 * Retries the reminder lookup: it shows loading, then runs the brineLor use case with no input in
 * the view model's scope and hands the result to ReminderResultHandler.
 */
package app.cards.ui

import androidx.lifecycle.viewModelScope

class ReminderRetryAction(private val viewModel: SimCardsViewModel
,private val cardId: String
,private val showLoading: Boolean
,private val forceReload: Boolean
,private val message: String):()->Unit
{
    override fun invoke()
    {
        viewModel.showLoading(true, false)
        viewModel.brineLorUseCase.execute(viewModel.viewModelScope, null,
            ReminderResultHandler(viewModel, cardId, showLoading, forceReload, message))

    }

}
