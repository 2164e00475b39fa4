package app.bottomnav

import android.animation.ValueAnimator
import android.widget.TextView
import sd.e_2
import sd.l_2

// Kind 0 animates a TextView's text colour; the other kinds animate the alpha of the target's view.
internal class ColorAlphaUpdateListener(private val kind: Int, private val target: Any?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // Cast fails with ClassCastException if kind and target type do not match.
            0 -> (target as TextView).setTextColor(animator.animatedValue as Int)
            1 -> (target as e_2).d.setAlpha(animator.animatedValue as Float)
            else -> (target as l_2).d.setAlpha(animator.animatedValue as Float)
        }
    }
}
