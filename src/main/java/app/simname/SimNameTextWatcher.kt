/*
 * Passes the name field's text after every edit to the owning fragment's view model as a
 * ValidateSimName event; the before and during callbacks do nothing.
 */
package app.simname

import android.text.Editable
import android.text.TextWatcher

class SimNameTextWatcher(private val fragment: ZenbeRixFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not implemented
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // not implemented
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.handleEvent(ZenbeRixViewModel.Event.ValidateSimName(simName = s.toString()))
    }
}
