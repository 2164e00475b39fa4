/*
 * Stores the received QR code in eSimCodes under the card id before asking the view model to show
 * the eSim QR for that card.
 */
package app.cards.ui

class QrCodeResultHandler(private val viewModel: SimCardsViewModel
,private val cardId: String
,private val showLoading: Boolean
,private val forceReload: Boolean):Function1<String,Unit>
{
    override fun invoke(qr: String)
    {
        viewModel.eSimCodes.put(cardId, qr)
        viewModel.showESimQr(cardId, showLoading, forceReload)
    }

}
