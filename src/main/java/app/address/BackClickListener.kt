/*
 * Navigates back on click, measuring the window from the last accepted click. lastClickTime starts
 * at 0, so the first click always goes through.
 */
package app.address

import android.view.View

class BackClickListener(private val fragment: AddressEmailFlowFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Ignores repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.router.navigateBack()
        }
    }
}
