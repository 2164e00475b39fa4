/*
 * A focus listener that swaps the layout's hint between a plain string and a spannable with an
 * icon, and shows or hides a separate tap area to match.
 */
package app.portin

import android.text.SpannableString
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the hint with its info icon, and the tap area over the icon, while the field is focused or
 * holds text; an empty field out of focus shows the plain hint.
 */
class AddressMapper(
    private val inputLayout: TextInputLayout,
    private val hintWithIcon: SpannableString,
    private val editText: TextInputEditText,
    private val iconSize: Int,
    private val iconArea: View,
    private val hint: String
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The hint is raised on focus or while text is present. An unfocused field holding "Main
        // St" stays raised; an unfocused empty field drops back.
        val raised = hasFocus || !editText.text.isNullOrEmpty()
        inputLayout.hint = if (raised) hintWithIcon else hint
        // An iconSize of 0 or less keeps the tap area gone even while the hint is raised.
        iconArea.visibility = if (raised && iconSize > 0) View.VISIBLE else View.GONE
    }
}
