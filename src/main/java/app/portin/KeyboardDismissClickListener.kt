/*
 * Hides the soft keyboard and sends OperatorNameClicked, ignoring clicks within 750 ms of the last
 * accepted one.
 */
package app.portin

import android.view.View
import app.ui.ext.hideKeyboard

class KeyboardDismissClickListener(private val fragment: PortInFragment) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime <= 750L) return
        lastClickTime = System.currentTimeMillis()
        // requireActivity throws if the fragment is no longer attached to an activity.
        fragment.requireActivity().hideKeyboard()
        fragment.viewModel.onEvent(PortInViewModel.UserAction.OperatorNameClicked)
    }
}
