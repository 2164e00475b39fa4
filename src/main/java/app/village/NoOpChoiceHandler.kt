/*
 * Bottom-sheet choice callback that ignores both arguments: every choice, OK included, lands in an
 * empty branch.
 */
package app.village

import com.ralrolix.undo.core.models.results.BottomSheetResult
import navigation.dialogs.ApiCallWithDefaults

object NoOpChoiceHandler : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(apiCall: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.OK -> {}
            else -> {}
        }
    }
}
