package lorredex

import android.view.View

// Ignores clicks that follow the previous one within 750 ms.
class CloseClickListener(private val fragment: LorreDexBottomSheetFragment) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        // With lastClickTime starting at 0, the first click always passes.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.dismissSheet()
        }
    }
}
