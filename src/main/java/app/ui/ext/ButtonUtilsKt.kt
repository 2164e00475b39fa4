/*
 * Extension helpers for Material buttons and views: measuring a button's height with its vertical
 * margins, setting a background from a color resource, and toggling visibility and enabled state
 * together from one condition.
 */
package app.ui.ext

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

fun MaterialButton.getTotalHeight(): Int {
    val topMarginMore = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val bottomMarginMore = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    // Example: height 48 (padding included), margins 4 and 4 give 56; margins count as 0 without
    // MarginLayoutParams.
    return topMarginMore + height + bottomMarginMore
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(
        ContextCompat.getColor(context, colorRes)
    )
}

fun View.setVisibleEnabled(condition: () -> Boolean) {
    // INVISIBLE rather than GONE keeps the view's layout space when the condition is false; the
    // lambda is invoked once for each property.
    visibility = if (condition.invoke()) View.VISIBLE else View.INVISIBLE
    isEnabled = condition.invoke()
}
