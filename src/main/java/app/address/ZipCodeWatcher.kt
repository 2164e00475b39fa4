/*
 * Forwards the zip code field's full text as ZipBoxChanged after each edit, sending an empty
 * string for a null Editable; the other two callbacks are no-ops.
 */
package app.address

import android.text.Editable
import android.text.TextWatcher

class ZipCodeWatcher(private val fragment: AddressEmailFlowFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.onUiEvent(
            AddressViewModel.UiEvent.ZipBoxChanged(
                s?.toString() ?: ""
            )
        )
    }
}
