/*
 * Cleans the phone number as it is typed and reports it. Leading zeros are removed first, and only
 * text that does not start with a zero is sent to the view model as a PhoneNumberEntered action.
 */
package app.portin

import android.text.Editable
import android.text.TextWatcher
import app.binding.FragmentPortInBinding

class PhoneTextWatcher(
    private val binding: FragmentPortInBinding,
    private val fragment: PortInFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        editable?.run {
            // Leading zeros are stripped; the change re-triggers this watcher with the cleaned text
            if (startsWith('0')) {
                binding.etPhoneNumber.setText(
                    editable.dropWhile {
                        it == '0'
                    }
                )
            } else {
                // The number sent is the layout's prefix text followed by the typed text, e.g.
                // "+32 " and "470" give "+32 470". Empty text does not start with '0', so it is
                // reported as the prefix alone.
                fragment.viewModel.onEvent(
                    PortInViewModel.UserAction.PhoneNumberEntered(
                        binding.tilPhoneNumber.prefixText.toString() + editable
                    )
                )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
