/*
 * Click handler that asks the fragment's router to go back and drops clicks within 750 ms of the
 * last accepted one.
 */
package app.undo.usagehistory

import android.view.View

class NavigateClickListener(val fragment: UsageHistoryFragment) : View.OnClickListener {

    var lastClickTime = 0L

    override fun onClick(v: View) {
        // ignore repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime <= 750) return
        lastClickTime = System.currentTimeMillis()
        fragment.router.navigateBack()
    }

}
