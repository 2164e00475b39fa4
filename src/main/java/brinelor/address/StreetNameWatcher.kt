/*
 * Forwards the street name field's text to the fragment's view model after every edit.
 */
package brinelor.address

import android.text.Editable
import android.text.TextWatcher

class StreetNameWatcher(private val host: AddressFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /* no-op */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /* no-op */
    }

    /**
     * A null Editable is sent as an empty string; the other two callbacks ignore the edit.
     */
    override fun afterTextChanged(s: Editable?) {
        host.viewModel.onEvent(AddressViewModel.ViewEvent.StreetNameChanged(s?.toString().orEmpty()))
    }
}
