/*
 * Shows a spending-limit load error with a retry that restarts the spending-limit fetch.
 */
package app.cards.ui

import domain.AppError

class SpendingLimitsErrorHandler(private val viewModel: SimCardsViewModel
):Function1<AppError,Unit>
{
    override fun invoke(error: AppError)
    {
        viewModel.showLoadError(error, SpendingLimitsLoadAction(viewModel))
    }

}
