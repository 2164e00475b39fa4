/*
 * Collapses the app bar when the keyboard appears, unless the phone number field has focus.
 */
package app.portin

import app.binding.FragmentPortInBinding

class AppBarCollapser(private val binding: FragmentPortInBinding) :
    (Boolean) -> Unit {
    override fun invoke(keyboardVisible: Boolean) {
        if (keyboardVisible && !binding.etPhoneNumber.isFocused) {
            binding.abl.setExpanded(false)
        }
    }
}
