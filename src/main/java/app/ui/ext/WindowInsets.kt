/*
 * Installs insets listeners on a view group that turn system-bar insets into padding or margins on
 * chosen edges; the leading, trailing and all-edge helpers only pick the edges. A view keeps one
 * listener, so each call replaces the earlier one, and resetInsets removes it.
 */
package app.ui.ext

import android.view.ViewGroup
import androidx.core.view.ViewCompat

fun ViewGroup.applyLeadingInsets(type: InsetsType) {
    when (type) {
        // Leading covers the left, bottom and right edges and leaves the top untouched.
        InsetsType.PADDING -> setPaddingInsets(applyLeft = true, applyBottom = true, applyRight = true)
        InsetsType.MARGIN -> setMarginInsets(applyLeft = true, applyBottom = true, applyRight = true)
    }
}

fun ViewGroup.applyTrailingInsets(type: InsetsType) {
    when (type) {
        // Trailing covers the left, right and top edges and leaves the bottom untouched.
        InsetsType.PADDING -> setPaddingInsets(applyLeft = true, applyRight = true, applyTop = true)
        InsetsType.MARGIN -> setMarginInsets(applyLeft = true, applyRight = true, applyTop = true)
    }
}

/**
 * Applies to every edge.
 */
fun ViewGroup.applyWindowInsets(type: InsetsType) {
    when (type) {
        InsetsType.PADDING -> setPaddingInsets(applyLeft = true, applyBottom = true, applyRight = true, applyTop = true)
        InsetsType.MARGIN -> setMarginInsets(applyLeft = true, applyBottom = true, applyRight = true, applyTop = true)
    }
}

/**
 * Every edge defaults to off, so a call with no arguments installs a listener that changes no
 * margin.
 */
fun ViewGroup.setMarginInsets(
    applyLeft: Boolean = false,
    applyBottom: Boolean = false,
    applyRight: Boolean = false,
    applyTop: Boolean = false
) {
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        MarginInsetsListener(
            applyLeft = applyLeft,
            applyBottom = applyBottom,
            applyRight = applyRight,
            applyTop = applyTop
        )
    )
}

fun ViewGroup.setPaddingInsets(
    applyLeft: Boolean = false,
    applyBottom: Boolean = false,
    applyRight: Boolean = false,
    applyTop: Boolean = false
) {
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        PaddingInsetsListener(
            target = this,
            applyLeft = applyLeft,
            applyBottom = applyBottom,
            applyRight = applyRight,
            applyTop = applyTop
        )
    )
}

/**
 * Drops the insets listener and the insets applied as padding or margins.
 */
fun ViewGroup.resetInsets(type: InsetsType) {
    ViewCompat.setOnApplyWindowInsetsListener(this, null)
    // Zeroing clears all padding or margins, including any set in the layout and not only those
    // from insets; a view without margin params is left as it is.
    when (type) {
        InsetsType.PADDING -> setPadding(0, 0, 0, 0)
        InsetsType.MARGIN -> (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
    }
}
