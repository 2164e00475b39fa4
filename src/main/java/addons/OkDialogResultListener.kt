/*
 * Handles the choice made in the addon result sheet: OK sends ClearSelection.Done to the presenter
 * and NO is ignored.
 */
package addons

import navigation.dialogs.ApiCallWithDefaults
import com.ralrolix.undo.core.models.results.BottomSheetResult

class OkDialogResultListener(
    private val fragment: BuyAddonsFragment
) : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") bottomSheet: ApiCallWithDefaults,
        choice: BottomSheetResult.Choice
    ) {
        // YES is not handled here; any choice other than OK or NO throws IllegalStateException.
        when (choice) {
            BottomSheetResult.Choice.OK -> {
                fragment.viewModel.handleEvent(ClearSelection.Done)
            }

            BottomSheetResult.Choice.NO -> {
                // Do nothing
            }

            else -> throw IllegalStateException()
        }
    }
}
