/*
 * Handles a click by hiding the soft keyboard and then sending SubscriptionTypeClicked to the view
 * model, ignoring rapid repeats.
 */
package app.portin

import android.view.View
import app.ui.ext.hideKeyboard

class ConfirmKeyboardDismissClickListener(private val fragment: PortInFragment) :
    View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // A click 750 ms or less after the last accepted one is dropped; only accepted clicks move
        // the timestamp.
        if (System.currentTimeMillis() - lastClickTime <= 750L) return
        lastClickTime = System.currentTimeMillis()
        fragment.requireActivity().hideKeyboard()
        fragment.viewModel.onEvent(PortInViewModel.UserAction.SubscriptionTypeClicked)
    }
}
