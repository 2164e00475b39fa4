/*
 * Handles an acknowledgement sheet for an addon: OK sends an AddonChecked event carrying the
 * captured addon and selection flag.
 */
package addon.manage

import addons2.RecycleAddon
import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice
import addon.manage.AddonsViewModel.AddonsEvent
import callbacks.ResponseCallback
import navigation.dialogs.ApiCallWithDefaults

internal class AddonOkResult(
    private val fragment: ManageAddonsFragment,
    private val addon: RecycleAddon,
    private val selected: Boolean
) : ResponseCallback {

    override fun invoke(call: ApiCallWithDefaults, result: Choice) {
        when (result) {
            // OK is the only accepted answer, and YES, NO or any other choice throws
            // IllegalStateException.
            Choice.OK -> {
                fragment.viewModel.handleEvent(
                    AddonsEvent.AddonChecked(addon, selected)
                )
            }
            else -> throw IllegalStateException()
        }
    }
}
