/*
 * Click listener for one chip that sends a ChipSelected intent with the chip's adapter position to
 * the screen's view model, dropping clicks that come too close together.
 */
package app.undo.usagehistory

import android.view.View

class ChipClickListener(
    private val screen: UsageHistoryFragment,
    private val position: Int
) : View.OnClickListener {

    /**
     * Starts at 0, so the first click passes; the debounce window is kept per listener instance.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // Ignore repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            screen.viewModel.handleIntent(
                UsageHistoryViewModel.UsageHistoryIntent.ChipSelected(position)
            )
        }
    }
}
