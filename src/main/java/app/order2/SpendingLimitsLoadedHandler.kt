/*
 * Stores the limits with each text formatted through top_up_balance_format_text, preselects one,
 * then fetches addons.
 */
package app.order2

import app.usecases.common.SpendingLimit
import be.undo.app.R

class SpendingLimitsLoadedHandler(private val viewModel: SimOrderViewModel) : (List<SpendingLimit>) -> Unit {
    override fun invoke(spendingLimits: List<SpendingLimit>) {
        viewModel.spendingLimitOptions = spendingLimits.map {
            it.copy(text = viewModel.strings.format(
                arrayOf(it.text),
                R.string.top_up_balance_format_text
            ))
        }

        var idx25 = -1

        // The search reads the unformatted texts: for 10, 25, 50 it picks index 1, with no match
        // it picks index 0, and an empty list gives -1.
        spendingLimits.forEachIndexed { idx, lim ->
            if (idx25 == -1 && lim.text.contains("25"))
                idx25 = idx
        }

        // Set default 25 if exists
        viewModel.selectedSpendingLimitIndex =
            if (spendingLimits.isNotEmpty()) {
                if (idx25 != -1)
                    idx25
                else
                    0
            } else -1

        viewModel.fetchAddons()
    }
}
