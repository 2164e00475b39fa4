/*
 * Continue button handler that sends PagerState.Continue to the view model; the window is timed
 * from the last accepted tap, so taps at 1000, 1500 and 1800 ms send two events.
 */
package app.esim.compatibility

import android.view.View
import core.PagerState

class ContinueClickListener(
    private val fragment: EsimCompatibilityBottomSheetFragment,
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Ignores repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(PagerState.Continue)
        }
    }
}
