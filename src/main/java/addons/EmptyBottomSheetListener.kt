/*
 * Listener for sheets that need no reaction: it accepts any bottom sheet and any choice and does
 * nothing.
 */
package addons

import navigation.dialogs.ApiCallWithDefaults
import com.ralrolix.undo.core.models.results.BottomSheetResult

object EmptyBottomSheetListener : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") bottomSheet: ApiCallWithDefaults,
        @Suppress("UNUSED_PARAMETER") choice: BottomSheetResult.Choice
    ) = Unit
}
