/*
 * Sends the field's text to the view model as PhoneNumberChanged after every edit, while the
 * before-change and on-change callbacks do nothing.
 */
package app.portin

import android.text.Editable
import android.text.TextWatcher

class NumberTextWatcher(val fragment: PortInFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.onEvent(PortInViewModel.UserAction.PhoneNumberChanged(s.toString()))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
