/*
 * Back button listener that calls the fragment's onBackPressed and ignores taps within 750 ms of
 * the last accepted one.
 */
package addons

import android.view.View

class BackClickListener(
    private val fragment: BuyAddonsFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.onBackPressed()
        }
    }
}
