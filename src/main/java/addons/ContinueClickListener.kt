/*
 * Debounced Continue button that sends ContinueClicked.Continue to the presenter; lastClickTime
 * starts at 0, so the first tap always passes, while a tap 500 ms later is dropped.
 */
package addons

import android.view.View
import app.events.ContinueClicked

class ContinueClickListener(
    private val fragment: BuyAddonsFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(ContinueClicked.Continue)
        }
    }
}
