/*
 * Click listener for an addon row that forwards a debounced AddonClicked event and treats a null
 * addonSelected as not selected.
 */
package addon.manage

import addons2.RecycleAddon
import android.view.View
import addon.manage.AddonsViewModel.AddonsEvent

internal class AddonClickListener(
    private val fragment: ManageAddonsFragment,
    private val item: RecycleAddon
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Clicks within 750 ms of the last accepted one are dropped. For example, a click accepted
        // at 1000 makes one at 1500 ignored and one at 1751 accepted.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(
                AddonsEvent.AddonClicked(
                    item = item,
                    selected = item.addonSelected == true
                )
            )
        }
    }
}
