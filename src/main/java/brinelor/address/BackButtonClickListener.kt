/*
 * Navigates back on click and ignores clicks within 750 ms of the last accepted one; the first
 * click always passes because the stored time starts at 0.
 */
package brinelor.address

import android.view.View
import navigation.back

class BackButtonClickListener(private val host: AddressFragment) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            host.router.back()
        }
    }
}
