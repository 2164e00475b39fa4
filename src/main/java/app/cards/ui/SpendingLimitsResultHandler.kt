/*
 * Replaces the view model's offers with the loaded limits, each with its text formatted through
 * the top-up balance string; an empty list leaves offers empty.
 */
package app.cards.ui

import app.usecases.common.SpendingLimit
import be.undo.app.R

class SpendingLimitsResultHandler(private val viewModel: SimCardsViewModel
):Function1<List<SpendingLimit>,Unit>
{
    override fun invoke(value: List<SpendingLimit>)
    {
        viewModel.offers = value.map()
        {
            it.withText(viewModel.strings.getFormattedString(arrayOf(it.text), R.string.top_up_balance_format_text))

        }

    }

}
