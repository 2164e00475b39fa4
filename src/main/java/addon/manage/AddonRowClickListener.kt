/*
 * Debounced click listener for addon rows that sends AddonClicked with the item and its selection,
 * where null counts as false.
 */
package addon.manage

import addons2.RecycleAddon
import android.view.View
import addon.manage.AddonsViewModel.AddonsEvent

internal class AddonRowClickListener(
    private val fragment: ManageAddonsFragment,
    private val item: RecycleAddon
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // lastClickTime changes only on accepted clicks, and because it starts at zero the first
        // click always passes.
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
