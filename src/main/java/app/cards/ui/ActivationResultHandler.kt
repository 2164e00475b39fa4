/*
 * Splits an activation result: an error goes to ActivationErrorHandler, which offers a retry, and
 * a QR code string goes to QrCodeResultHandler; both get the same card id and flags.
 */
package app.cards.ui

import domain.Result
import domain.AppError

class ActivationResultHandler(private val viewModel: SimCardsViewModel
,private val cardId: String
,private val showLoading: Boolean
,private val forceReload: Boolean):Function1<Result<AppError, String>,Unit>
{
    override fun invoke(result: Result<AppError, String>)
    {
        result.fold(
            ifLeft = ActivationErrorHandler(viewModel, cardId, showLoading, forceReload),
            ifRight = QrCodeResultHandler(viewModel, cardId, showLoading, forceReload)
        )
    }

}
