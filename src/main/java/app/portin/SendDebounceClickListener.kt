/*
 * Sends ConfirmClicked to the view model, dropping any click within 750 ms of the last accepted
 * one.
 */
package app.portin

import android.view.View

class SendDebounceClickListener(val fragment: PortInFragment) : View.OnClickListener {

    private var lastClickTime : Long = 0
    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime <= 750L) return
        lastClickTime = System.currentTimeMillis()
        fragment.viewModel.onEvent(PortInViewModel.UserAction.ConfirmClicked)
    }
}
