/*
 * Small view helpers: click listeners, with one of them throttled, the keyboard's done key, and a
 * text size taken from a resource.
 */
package app.ui.ext

import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DimenRes

/**
 * Runs the block on a click.
 */
fun View.setOnClickListenerWithBlock(block: () -> Unit) {
    setOnClickListener { block() }
}

/**
 * The keyboard's done action hides the keyboard.
 */
fun EditText.processDoneClick() {
    // Returning true marks the done action as handled; other actions return false and keep their
    // default behaviour.
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.hideKeyboard()
            true
        } else {
            false
        }
    }
}

/**
 * Sets the text size from a dimension resource.
 */
fun TextView.setTextSizeRes(@DimenRes res: Int) {
    // getDimension already gives pixels, so the size is set in PX to avoid scaling it a second
    // time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(res))
}

/**
 * Runs the block on a click, dropping taps that come within 750 ms of the last one run.
 */
fun View.setSafeOnClickListener(block: (View) -> Unit) {
    // Kept per listener in the closure. Starting at 0 lets the first tap through.
    var lastClickTime = 0L
    setOnClickListener { view ->
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            // Set only when a tap is accepted, so dropped taps do not push the window forward.
            lastClickTime = System.currentTimeMillis()
            block(view)
        }
    }
}
