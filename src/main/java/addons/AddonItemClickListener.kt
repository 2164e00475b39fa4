/*
 * Debounced row click that sends AddonClicked with the row's uuid; a click within 750 ms of the
 * last accepted one is dropped.
 */
package addons

import android.view.View
import addons2.RecycleAddon

class AddonItemClickListener(
    private val fragment: BuyAddonsFragment,
    private val item: RecycleAddon
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(AddonClicked(item.uuid))
        }
    }
}
