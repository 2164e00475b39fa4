/*
 * Forwards text edits to ChangeEmailViewModel and clears the error styling that the PhoneError
 * effect applies. Only afterTextChanged acts, and only while the input is visible.
 */
package app.order.confirm

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import be.undo.app.R
import com.google.android.material.textfield.TextInputEditText
import app.binding.ChangeEmailBinding
import androidx.core.view.isGone
import app.ui.ext.setCursorTint
import app.ui.view.setTextColorRes

internal class EmailTextWatcher(
    private val emailInput: TextInputEditText,
    private val binding: ChangeEmailBinding,
    private val fragment: ChangeEmailFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (emailInput.isVisible) {
            binding.tvPhoneError.isGone = true
            emailInput.setTextColorRes(R.color.main_text_color)
            emailInput.setCursorTint(R.color.edittext_text_green_cursor_color)
            // A null Editable is sent as an empty string, which the view model rejects as invalid.
            fragment.viewModel.onEvent(ChangeEmailViewModel.ScreenEvent.EmailChanged(s?.toString() ?: ""))
        }
    }
}
