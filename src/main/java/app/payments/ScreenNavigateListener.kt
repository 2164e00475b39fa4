/*
 * Opens the change-payment-method screen from the fragment's screen list on click, dropping clicks
 * within 750 ms of the last accepted one.
 */
package app.payments

import android.view.View

/**
 * Handles main screen navigation click event
 */
class ScreenNavigateListener(private val fragment: PaymentsMainFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) = with(fragment) {
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            router.navigateTo(screenList.changePaymentMethodScreen())
        }
    }
}
