/*
 * Sends the field's text to the view model as CustomerNumberChanged after every edit; the other
 * two callbacks do nothing.
 */
package app.portin

import android.text.Editable
import android.text.TextWatcher

class IccidTextWatcher(val fragment: PortInFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty string.
        fragment.viewModel.onEvent(PortInViewModel.UserAction.CustomerNumberChanged(s?.toString() ?: ""))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
