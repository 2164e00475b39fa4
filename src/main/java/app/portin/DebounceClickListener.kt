/*
 * Sends BackClicked to the view model, dropping clicks that come too soon after the last accepted
 * one.
 */
package app.portin

import android.view.View

class DebounceClickListener(val fragment : PortInFragment) : View.OnClickListener {

    private var lastClickTime : Long = 0
    override fun onClick(v: View) {
        // Ignores clicks within 750 ms of the previous one
        if (System.currentTimeMillis() - lastClickTime <= 750L) return
        // Only accepted clicks reset the window, so steady rapid taps get through roughly once per
        // 750 ms.
        lastClickTime = System.currentTimeMillis()
        fragment.viewModel.onEvent(PortInViewModel.UserAction.BackClicked)
    }
}
