/*
 * Sends the fragment's router back on a tap, ignoring taps that come within 750 ms of the last
 * accepted one.
 */
package app.personaldata

import android.view.View

class NavigateClickListener(
        private val fragment: PersonalDataFragment,
) : View.OnClickListener {
    private var _lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        if (currentTime - _lastClickTime > 750) {
            _lastClickTime = System.currentTimeMillis()
            fragment.router.navigateBack()
        }
    }
}
