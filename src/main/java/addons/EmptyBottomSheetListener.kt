package addons

import app.ui.bottomsheet.ResultBottomSheet
import com.ralrolix.undo.core.models.results.BottomSheetResult

/**
 * For dialogs that only inform the user: every choice is ignored.
 */
object EmptyBottomSheetListener : (ResultBottomSheet, BottomSheetResult.Choice) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") bottomSheet: ResultBottomSheet,
        @Suppress("UNUSED_PARAMETER") choice: BottomSheetResult.Choice
    ) = Unit
}
