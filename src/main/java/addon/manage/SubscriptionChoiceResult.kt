/*
 * Handles the answer from the subscription confirmation sheet. YES sends
 * ConfirmSubscriptionClicked with the captured subscription and selection flag, and NO is ignored.
 */
package addon.manage

import addons2.RecyclerForestSubscription
import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice
import addon.manage.AddonsViewModel.AddonsEvent
import callbacks.ResponseCallback
import navigation.dialogs.ApiCallWithDefaults

internal class SubscriptionChoiceResult(
    private val fragment: ManageAddonsFragment,
    private val addon: RecyclerForestSubscription,
    private val selected: Boolean
) : ResponseCallback {

    override fun invoke(call: ApiCallWithDefaults, result: Choice) {
        when (result) {
            Choice.YES -> {
                fragment.viewModel.handleEvent(
                    AddonsEvent.ConfirmSubscriptionClicked(
                        addon = addon,
                        selected = selected
                    )
                )
            }
            // Cancelling closes without sending any event. OK or any other choice reaches the
            // branch that throws IllegalStateException.
            Choice.NO -> { }
            else -> throw IllegalStateException()
        }
    }
}
