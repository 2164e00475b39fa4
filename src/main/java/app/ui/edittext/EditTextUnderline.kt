/*
 * Resolves the colour resource against the field's context and applies it as one tint for every
 * state.
 */
package app.ui.edittext

import android.content.res.ColorStateList
import android.widget.EditText
import androidx.annotation.ColorRes

/**
 * Tints the field's underline (its background) with the colour.
 */
fun EditText.setUnderlineColor(@ColorRes colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(context.getColor(colorRes))
}
