/*
 * After every edit, passes the street name field's complete text to the view model as
 * StreetNameChanged, with null becoming an empty string; the other two callbacks are no-ops.
 */
package app.address

import android.text.Editable
import android.text.TextWatcher

class StreetNameWatcher(private val fragment: AddressEmailFlowFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.onUiEvent(
            AddressViewModel.UiEvent.StreetNameChanged(
                s?.toString() ?: ""
            )
        )
    }
}
