/*
 * Handles an acknowledgement sheet for a subscription: OK sends SubscriptionChecked with the
 * captured subscription and selection flag.
 */
package addon.manage

import addons2.RecyclerForestSubscription
import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice
import addon.manage.AddonsViewModel.AddonsEvent
import callbacks.ResponseCallback
import navigation.dialogs.ApiCallWithDefaults

internal class SubscriptionOkResult(
    private val fragment: ManageAddonsFragment,
    private val addon: RecyclerForestSubscription,
    private val selected: Boolean
) : ResponseCallback {

    override fun invoke(call: ApiCallWithDefaults, result: Choice) {
        when (result) {
            // Only OK is handled, and YES, NO or any other answer throws IllegalStateException.
            Choice.OK -> {
                fragment.viewModel.handleEvent(
                    AddonsEvent.SubscriptionChecked(addon, selected)
                )
            }
            else -> throw IllegalStateException()
        }
    }
}
