package app.cards.ui

class ActivationResultHandler(private val viewModel: SimCardsViewModel
,private val cardId: String
,private val showLoading: Boolean
,private val forceReload: Boolean):Function1<Result,Unit>
{
    override fun invoke(result: Result)
    {
        // On failure a retry is offered; on success the returned code is stored and the QR is
        // shown.
        result.fold(
            errorAction = ActivationErrorHandler(viewModel, cardId, showLoading, forceReload),
            valueAction = QrCodeResultHandler(viewModel, cardId, showLoading, forceReload)
        )
    }

}
