/*
 * Copies system-bar insets into the margins of the chosen edges and leaves the other margins
 * alone. It returns the insets unconsumed so they can still reach child views.
 */
package app.ui.ext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class MarginInsetsListener(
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
        // Throws ClassCastException unless the parent gave this view layout params that hold
        // margins.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams

        if (applyLeft) lp.leftMargin = bars.left
        if (applyBottom) lp.bottomMargin = bars.bottom
        if (applyRight) lp.rightMargin = bars.right
        if (applyTop) lp.topMargin = bars.top

        // Assigning the params again makes the new margins take effect.
        view.layoutParams = lp
        return insets
    }
}
