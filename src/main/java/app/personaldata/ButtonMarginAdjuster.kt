/*
 * Sets the next button's bottom margin from keyboard visibility, using the margin and content
 * height that ButtonLayoutListener measured once.
 */
package app.personaldata

import android.view.ViewGroup
import app.binding.PersonalDataBinding

class ButtonMarginAdjuster(
        private val bottomMargin: Int,
        private val contentHeight: Int,
        private val binding: PersonalDataBinding,
) : (Boolean) -> Unit {
    override fun invoke(isKeyboardVisible: Boolean) {
        // For example, with margin 16 and content 400, a shown keyboard gives 16 and a hidden one
        // gives 416.
        val margin = if (isKeyboardVisible) {
            bottomMargin
        } else {
            bottomMargin + contentHeight
        }

        binding.btnNext.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
            // Reassigning layoutParams makes the view apply the changed margin.
            layoutParams = params
        }
    }
}
