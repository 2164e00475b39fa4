/*
 * Translates the choice made in the addon activation bottom sheet into an event for the fragment's
 * presenter; the sheet instance itself is ignored.
 */
package addons

import navigation.dialogs.ApiCallWithDefaults
import com.ralrolix.undo.core.models.results.BottomSheetResult

class ActivationDialogResultListener(
    private val fragment: BuyAddonsFragment
) : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") bottomSheet: ApiCallWithDefaults,
        choice: BottomSheetResult.Choice
    ) {
        // Only YES and NO are expected here; any other choice throws IllegalStateException.
        when (choice) {
            BottomSheetResult.Choice.YES -> {
                fragment.viewModel.handleEvent(ActivateAddons)
            }

            BottomSheetResult.Choice.NO -> {
                // Do nothing
            }

            else -> throw IllegalStateException()
        }
    }
}
