/*
 * Navigates back through the fragment's router, ignoring any click within 750 ms of the last
 * accepted one.
 */
package account.password

import android.view.View

class NavigateClickListener(private val fragment: EnterPasswordFragment) : View.OnClickListener {
    private var debounce = 0L
    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        if (time - debounce > 750) {
            debounce = time
            fragment.router.navigateBack()
        }
    }

}
