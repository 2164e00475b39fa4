/*
 * After each edit, passes the whole text through the callback and writes the result back over it.
 */
package app.ui.ext

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class TransformingTextWatcher(
    private val editText: TextInputEditText,
    private val callback: (String) -> String
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Detached while the text is replaced so the replacement does not re-enter this watcher.
        editText.removeTextChangedListener(this)

        val input = s?.toString().orEmpty()
        val output = callback(input)

        s?.also {
            // Replacing from 0 to the length swaps out the whole text, even when the callback
            // returns its input unchanged.
            it.replace(0, it.length, output)
        }

        // Attached again so that the next edit is handled.
        editText.addTextChangedListener(this)
    }
}
