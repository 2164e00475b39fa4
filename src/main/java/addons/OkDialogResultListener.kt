package addons

import app.ui.bottomsheet.ResultBottomSheet
import com.ralrolix.undo.core.models.results.BottomSheetResult
import passcode.ClearSelection

/**
 * OK sends ClearSelection.Done to the presenter, NO does nothing, and any other choice throws.
 */
class OkDialogResultListener(
    private val fragment: BuyAddonsFragment
) : (ResultBottomSheet, BottomSheetResult.Choice) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") bottomSheet: ResultBottomSheet,
        choice: BottomSheetResult.Choice
    ) {
        when (choice) {
            BottomSheetResult.Choice.OK -> {
                fragment.viewModel.onEvent(ClearSelection.Done)
            }

            BottomSheetResult.Choice.NO -> {
                // Do nothing
            }

            else -> throw IllegalStateException()
        }
    }
}
