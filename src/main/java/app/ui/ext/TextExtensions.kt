/*
 * Extensions for text fields and strings: a watcher that rewrites typed text, cursor tinting, a
 * span over a whole string, and keeping autofill away.
 */
package app.ui.ext

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import com.google.android.material.textfield.TextInputEditText

/**
 * Each call adds another watcher, so after two calls both callbacks run.
 */
fun TextInputEditText.addTransformingWatcher(callback: (String) -> String) {
    addTextChangedListener(
        TransformingTextWatcher(
            editText = this,
            callback = callback,
        )
    )
}

fun EditText.setCursorTint(
    @ColorRes cursorColor: Int
) {
    val color = context.getColor(cursorColor)

    // Below API 29 the cursor drawable can't be reached here, so nothing changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val cursorDrawable = textCursorDrawable
        cursorDrawable?.setTint(color)
        textCursorDrawable = cursorDrawable
    }
}

/**
 * This text with [span] over all of it.
 */
fun String.withSpan(span: Any): CharSequence =
    SpannableString(this).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/**
 * Keeps the autofill service away from this field.
 */
fun EditText.disableAutofill() {
    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
}
