package addons

import app.ui.bottomsheet.ResultBottomSheet
import com.ralrolix.undo.core.models.results.BottomSheetResult

/**
 * Only YES activates the pending add-on; NO closes quietly and any other choice throws.
 */
class ActivationDialogResultListener(
    private val fragment: BuyAddonsFragment
) : (ResultBottomSheet, BottomSheetResult.Choice) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") bottomSheet: ResultBottomSheet,
        choice: BottomSheetResult.Choice
    ) {
        when (choice) {
            BottomSheetResult.Choice.YES -> {
                fragment.viewModel.onEvent(PendingAddon.Activate)
            }

            BottomSheetResult.Choice.NO -> {
                // Do nothing
            }

            else -> throw IllegalStateException()
        }
    }
}
