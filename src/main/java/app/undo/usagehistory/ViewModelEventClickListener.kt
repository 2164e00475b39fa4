/*
 * Click handler that sends a Refresh intent to the fragment's view model, accepting at most one
 * click per 750 ms window.
 */
package app.undo.usagehistory

import android.view.View

class ViewModelEventClickListener(val fragment: UsageHistoryFragment) : View.OnClickListener {
    /**
     * Starts at zero, so the first click always passes the check.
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
