/*
 * Reports every edit of a TextInputEditText to the ViewModel as PasswordTyped with the full text,
 * treating a null Editable as empty.
 */
package account.password

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class TextInputWatcher(
    private val editText: TextInputEditText,
    private val fragment: EnterPasswordFragment,
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        val input = if (p0 != null) p0.toString() else ""
        // The cursor is hidden from 32 characters on and returns once the text is shorter again.
        editText.isCursorVisible = input.length < 32
        fragment.viewModel.handleEvent(EnterPasswordViewModel.ViewEvent.PasswordTyped(input))
    }

}
