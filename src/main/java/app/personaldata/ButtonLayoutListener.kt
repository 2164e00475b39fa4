/*
 * Waits for the first layout pass, then measures the next button's bottom margin and the content
 * height and hands both to a ButtonMarginAdjuster registered on the root layout.
 */
package app.personaldata

import android.view.View
import android.view.ViewGroup
import app.binding.PersonalDataBinding
import app.ui.ext.setWindowInsetsListener

class ButtonLayoutListener(
        private val binding: PersonalDataBinding
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // The listener removes itself first, so measuring and registering happen only once.
        view.removeOnLayoutChangeListener(this)
        // Falls back to 0 when the button's layout params carry no margins.
        val bottomMargin = (binding.btnNext.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        val contentHeight = binding.content.height
        binding.rootLayout.setWindowInsetsListener(
                ButtonMarginAdjuster(bottomMargin, contentHeight, binding)
        )
    }
}
