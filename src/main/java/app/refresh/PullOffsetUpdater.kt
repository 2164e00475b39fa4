/*
 * Moves a pull-to-refresh layout's top and content views together on each animation frame, one
 * shift applied to both.
 */
package app.refresh

import android.animation.ValueAnimator
import com.ralrolix.undo.brandbook.swipe_refresh.SimplePullToRefreshLayout

class PullOffsetUpdater(
    val layout: SimplePullToRefreshLayout,
    val offset: Int,
    val scale: Float,
    val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator's value is cast to Float before scaling, so base 100, offset 20, value 0.5,
        // scale 40 gives y = 140.
        layout.topChildView.view.y =
            layout.topChildView.base.offset + offset + animator.animatedValue as Float * scale
        layout.contentChildView.view.y =
            layout.contentChildView.base.offset + offset + animator.animatedValue as Float * scale
    }
}
