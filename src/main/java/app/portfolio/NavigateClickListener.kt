package app.portfolio

import android.view.View

/**
 * Ignores clicks within 750 ms of the last accepted one so the next screen opens once.
 */
class NavigateClickListener(private val screen: PortfolioProjectFragment) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            screen.router.navigate(screen.screenList.buyAddonsScreen())
        }
    }
}
