/*
 * Clears the error look on every edit and forwards the new text to the view model. After each
 * change it sets the underline to white and the cursor to green, hides the error text, and sends
 * SimNumberChanged.
 */
package zenberix

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isInvisible
import app.binding.FragmentEnterSimCardNumberBinding
import app.ui.edittext.setUnderlineColor
import app.ui.ext.setCursorTint
import be.undo.app.R

class SimCardNumberWatcher(
    private val binding: FragmentEnterSimCardNumberBinding,
    private val screen: EnterSimCardNumberFragment
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {}

    override fun afterTextChanged(editable: Editable?) {
        with(binding) {
            etNumber.setUnderlineColor(R.color.white)
            etNumber.setCursorTint(R.color.edittext_text_green_cursor_color)
            tvError.isInvisible = true
            // A null editable is sent as an empty string. The second argument is the inverse of
            // isSecondary, so it is true for a primary SIM.
            screen.viewModel.handleViewIntent(
                ZenbeRixViewModel.ViewIntent.SimNumberChanged(
                    editable?.toString().orEmpty(),
                    screen.parameters.isSecondary.not()
                )
            )
        }
    }
}
