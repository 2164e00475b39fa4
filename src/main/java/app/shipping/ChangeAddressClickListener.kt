/*
 * On a tap of "change", sends LoadResultHandler to the fragment's view model, at most once per 750
 * ms.
 */
package app.shipping

import android.view.View

class ChangeAddressClickListener(private val fragment: ConfirmShippingFragment): View.OnClickListener {

    /**
     * Zero at start, so the first tap always passes.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Ignore repeated taps within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.onEvent(LoadResultHandler)
        }
    }
}
