package datepicker

import android.view.View

class BackClickListener(
    private val fragment: DatePickerBottomSheet,
) : View.OnClickListener {

    /**
     * Starts at zero, so the first click always passes the 750 ms check.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // Ignores clicks that follow the previous one within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.dismiss()
        }
    }
}
