/*
 * Stores the loaded languages, preselects one of them, then requests spending limits.
 */
package app.order2

import androidx.lifecycle.viewModelScope
import app.picker.PickerItem

class LanguagesLoadedHandler(private val viewModel: SimOrderViewModel) : (List<PickerItem>) -> Unit {
    override fun invoke(newLanguages: List<PickerItem>) {
        viewModel.languages = newLanguages
        // Preselect the first "French" entry, otherwise the first language
        var idxFr = -1
        var idxEn = 0
        // The match is exact and case-sensitive on text: for English, French, Dutch the index
        // becomes 1, and with no French entry it becomes 0.
        newLanguages.forEachIndexed { idx, lang ->
            if (idxFr == -1 && lang.text == "French")
                idxFr = idx
        }
        // An empty list leaves selectedLanguageIndex as it was.
        if (newLanguages.isNotEmpty()) {
            viewModel.selectedLanguageIndex = if (idxFr != -1) idxFr else idxEn
        }

        // Spending limits
        viewModel.spendingLimitProvider.execute(viewModel.viewModelScope, null, SpendingLimitsResultHandler(viewModel))
    }
}
