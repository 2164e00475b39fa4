/*
 * Click handler that sends a Refresh intent to the fragment's view model and ignores clicks within
 * 750 ms of the last accepted one.
 */
package app.undo.usagehistory

import android.view.View

class EventClickListener(val fragment: UsageHistoryFragment) : View.OnClickListener {
    /**
     * Starts at zero, so the first click always passes the time check.
     */
    var lastClickTime = 0L


    override fun onClick(v: View) {
        // ignore repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime <= 750) return
        lastClickTime = System.currentTimeMillis()
        fragment.viewModel.handleIntent(
                UsageHistoryViewModel.UsageHistoryIntent.Refresh
        )
    }
}
