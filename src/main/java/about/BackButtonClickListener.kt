/*
 * A back-icon listener for AboutPortfolioFragment that debounces taps before asking the fragment's
 * router to navigate back.
 */
package about

import android.view.View

class BackButtonClickListener(
    private val fragment: AboutPortfolioFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Ignore repeated taps within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750) {
            // Only accepted taps update the time, and because it starts at 0, the first tap always
            // passes.
            lastClickTime = System.currentTimeMillis()
            fragment.router.navigateBack()
        }
    }
}
