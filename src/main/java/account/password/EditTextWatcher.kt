/*
 * Reports every edit of the password field to the fragment's ViewModel as PasswordTyped with the
 * full text, treating a null Editable as empty.
 */
package account.password

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class EditTextWatcher(private val editText: EditText, private val fragment: EnterPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        val input = if (p0 != null) p0.toString() else ""
        // The cursor is hidden once the text reaches 32 characters and shows again when it drops
        // below that.
        editText.isCursorVisible = input.length < 32
        fragment.viewModel.handleEvent(EnterPasswordViewModel.ViewEvent.PasswordTyped(input))
    }

}
