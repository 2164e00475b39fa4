/*
 * Debounced click listener for a forest subscription row that sends SubscriptionClicked and treats
 * a null forestSelected as false.
 */
package addon.manage

import addons2.RecyclerForestSubscription
import android.view.View
import addon.manage.AddonsViewModel.AddonsEvent

internal class SubscriptionClickListener(
    private val fragment: ManageAddonsFragment,
    private val item: RecyclerForestSubscription
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Only clicks more than 750 ms after the last accepted one pass, so a click at exactly 750
        // ms is still dropped.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(
                AddonsEvent.SubscriptionClicked(
                    item = item,
                    selected = item.forestSelected == true
                )
            )
        }
    }
}
