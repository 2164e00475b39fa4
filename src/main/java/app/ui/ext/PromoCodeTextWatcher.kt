/*
 * Reports each edit to the listener as the old and new text, catching the old text just before the
 * change and the new text after it.
 */
package app.ui.ext

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class PromoCodeTextWatcher(
    editText: TextInputEditText,
    private val listener: (String, String) -> Unit
) : TextWatcher {

    private var previousText = editText.text?.toString().orEmpty()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Null text becomes an empty string, so the listener never gets null.
        previousText = s?.toString().orEmpty()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        listener(
            previousText,
            s?.toString().orEmpty(),
        )
    }
}
