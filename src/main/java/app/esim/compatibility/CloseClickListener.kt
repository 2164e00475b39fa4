/*
 * Close button handler that dismisses the sheet through the fragment's close method; because
 * lastClickTime starts at 0, the first tap goes through.
 */
package app.esim.compatibility

import android.view.View

class CloseClickListener(private val fragment: EsimCompatibilityBottomSheetFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Ignores repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.close()
        }
    }
}
