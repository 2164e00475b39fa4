/*
 * Click listener that opens the tariff simulator screen for the screen's SIM UUID, ignoring clicks
 * inside the debounce window.
 */
package app.undo.usagehistory

import android.view.View

class DebouncedScreenNavigationListener(
    private val screen: UsageHistoryFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // Ignore repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            // With no SIM UUID in the arguments, the click still resets the window but nothing
            // navigates.
            screen.args.simUuid?.let { simUuid ->
                screen.router.navigate(screen.screenList.tariffSimulatorScreen(simUuid))
            }
        }
    }
}
