/*
 * Debounced click that navigates to the about-portfolio screen from the fragment's screen list,
 * ignoring taps within 750 ms.
 */
package app.actions

import android.view.View

class ScreenListNavigateClickListener(
    private val fragment: PortfolioFragment
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.router.navigate(fragment.screenList.aboutPortfolioScreen())
        }
    }
}
