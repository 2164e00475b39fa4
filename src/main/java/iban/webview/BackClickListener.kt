/*
 * Debounces back taps: a tap reaches the fragment's onBackPressed only if more than 750 ms have
 * passed since the last accepted tap.
 */
package iban.webview

import android.view.View

class BackClickListener(private val fragment: IbanWebViewFragment): View.OnClickListener {
    private companion object {
        private const val TIME_INTERVAL = 750L
    }
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > TIME_INTERVAL) {
            lastClickTime = System.currentTimeMillis()
            fragment.onBackPressed()
        }
    }

}
