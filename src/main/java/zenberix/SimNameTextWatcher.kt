/*
 * Forwards every finished edit of the SIM name text to the fragment's view model as a
 * ValidateSimName event; the other callbacks do nothing.
 */
package zenberix

import android.text.Editable
import android.text.TextWatcher

class SimNameTextWatcher (private val fragment: ZenbeRixFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = fragment.viewModel.handleEvent(app.simname.ZenbeRixViewModel.Event.ValidateSimName(s.toString()))
}
