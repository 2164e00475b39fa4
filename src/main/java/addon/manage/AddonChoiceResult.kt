/*
 * Handles the answer from the addon confirmation sheet. YES sends a ConfirmAddonClicked event for
 * the captured addon and selection, and NO does nothing.
 */
package addon.manage

import addons2.RecycleAddon
import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice
import addon.manage.AddonsViewModel.AddonsEvent
import callbacks.ResponseCallback
import navigation.dialogs.ApiCallWithDefaults

internal class AddonChoiceResult(
    private val fragment: ManageAddonsFragment,
    private val addon: RecycleAddon,
    private val selected: Boolean
) : ResponseCallback {

    override fun invoke(call: ApiCallWithDefaults, result: Choice) {
        when (result) {
            Choice.YES -> {
                fragment.viewModel.handleEvent(
                    AddonsEvent.ConfirmAddonClicked(
                        addon = addon,
                        selected = selected
                    )
                )
            }
            // Cancelling leaves all state untouched. Any other choice, such as OK, is not expected
            // from this sheet and throws.
            Choice.NO -> { }
            else -> throw IllegalStateException()
        }
    }
}
