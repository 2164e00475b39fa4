/*
 * Navigates back through the fragment's router on click, dropping clicks within 750 ms of the last
 * accepted one.
 */
package app.payments

import android.view.View

/**
 * Handles payment history navigation click event
 */
class PaymentHistoryNavigateListener(private val fragment: PaymentsMainFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.router.navigateBack()
        }
    }
}
