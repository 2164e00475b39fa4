/*
 * Wraps an action so that clicks within 750 ms of the last accepted click are ignored.
 */
package app.portin

import android.view.View

class ThrottledClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        if ((System.currentTimeMillis() - lastClickTime) > 750) {
            lastClickTime = System.currentTimeMillis()
            action()
        }
    }
}
