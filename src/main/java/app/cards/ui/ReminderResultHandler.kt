package app.cards.ui

class ReminderResultHandler(private val viewModel: SimCardsViewModel
,private val cardId: String
,private val showLoading: Boolean
,private val forceReload: Boolean
,private val message: String):Function1<Result,Unit>
{
    override fun invoke(result: Result)
    {
        // On failure the error is shown with a retry; on success the reason dialog opens.
        result.fold(
            errorAction = ReminderErrorHandler(viewModel, cardId, showLoading, forceReload, message),
            valueAction = DevicesLoadedHandler(viewModel, cardId, showLoading, forceReload, message)
        )
    }

}
