/*
 * Reports a failed eSim activation through the view model and offers a retry that repeats the same
 * activation request with the same card id and flags.
 */
package app.cards.ui

import domain.AppError

class ActivationErrorHandler(private val viewModel: SimCardsViewModel
,private val cardId: String
,private val showLoading: Boolean
,private val forceReload: Boolean
):Function1<AppError,Unit>
{
    override fun invoke(error: AppError)
    {
        viewModel.showLoadError(error, ActivationRequestAction(viewModel, cardId, showLoading, forceReload))

    }

}
