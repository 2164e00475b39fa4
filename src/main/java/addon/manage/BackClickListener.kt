/*
 * Debounced click listener that calls the fragment's onBackPressed at most once per 750 ms window
 * of accepted clicks.
 */
package addon.manage

import android.view.View

internal class BackClickListener(
    private val fragment: ManageAddonsFragment
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.onBackPressed()
        }
    }
}
