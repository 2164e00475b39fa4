/*
 * After the first layout pass, sets the keyboard scroll container's offset to the next button's
 * total height as reported by getTotalHeight.
 */
package app.personaldata

import android.view.View
import app.binding.PersonalDataBinding
import app.ui.ext.getTotalHeight

class OffsetLayoutListener(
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
        // The listener is removed before acting, so the offset is set only once.
        view.removeOnLayoutChangeListener(this)
        binding.keyboardScroll.setOffset(binding.btnNext.getTotalHeight())
    }
}
