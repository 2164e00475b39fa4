/*
 * Pads a target view by the system bar insets on the chosen sides and keeps its current padding on
 * the others; target may be a different view from the one the insets arrive on.
 */
package app.ui.ext

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsListener(
    private val target: View,
    private val applyLeft: Boolean,
    private val applyBottom: Boolean,
    private val applyRight: Boolean,
    private val applyTop: Boolean
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The padding is replaced, not added to, so on a chosen side any padding from the layout
        // is lost.
        target.setPadding(
            if (applyLeft) bars.left else target.paddingLeft,
            if (applyTop) bars.top else target.paddingTop,
            if (applyRight) bars.right else target.paddingRight,
            if (applyBottom) bars.bottom else target.paddingBottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
