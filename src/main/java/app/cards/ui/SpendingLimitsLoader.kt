/*
 * Splits a spending-limit result by position: the first fold argument handles the error side, and
 * the second replaces the view model's offers with the loaded list.
 */
package app.cards.ui

import domain.Result
import domain.AppError

class SpendingLimitsLoader(private val viewModel: SimCardsViewModel
):Function1<Result<AppError, List<app.usecases.common.SpendingLimit>>,Unit>
{
    override fun invoke(result: Result<AppError, List<app.usecases.common.SpendingLimit>>)
    {
        result.fold(SpendingLimitsErrorHandler(viewModel), SpendingLimitsResultHandler(viewModel))
    }

}
