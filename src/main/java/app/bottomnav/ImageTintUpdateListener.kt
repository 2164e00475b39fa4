package app.bottomnav

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt

/**
 * The animator argument is not kept; updates arrive through onAnimationUpdate.
 */
internal class ImageTintUpdateListener(animator: ValueAnimator, private val imageView: ImageView) : ValueAnimator.AnimatorUpdateListener {

    // Never set, so the colour filter is applied with its default blend mode.
    private val tintMode: PorterDuff.Mode? = null

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animators built here use ArgbEvaluator, so the value is a packed ARGB Int.
        @ColorInt val color = animator.animatedValue as Int
        tintMode?.let { imageView.setColorFilter(color, it) } ?: imageView.setColorFilter(color)
    }
}
