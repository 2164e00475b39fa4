/*
 * Navigates back through the fragment's router and ignores clicks within 750 ms of the last
 * accepted one.
 */
package app.settings

import android.view.View

class RouterNavigationClickListener(
    private val fragment: SettingsFragment
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.router.navigateBack()
        }
    }
}
