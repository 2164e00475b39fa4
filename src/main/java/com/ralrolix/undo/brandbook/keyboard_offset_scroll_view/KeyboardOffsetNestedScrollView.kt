package com.ralrolix.undo.brandbook.keyboard_offset_scroll_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView

/**
 * Scroll view whose scroll-to-rect logic extends the target rect downward by offset pixels,
 * keeping extra space visible below it.
 */
class KeyboardOffsetNestedScrollView(context: Context, set: AttributeSet) : NestedScrollView(context, set) {

    var offset: Int = 0

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        var scrollYDelta = 0
        if (childCount == 0) return 0

        val height: Int = height
        var screenTop: Int = scrollY
        var screenBottom: Int = screenTop + height
        val actualScreenBottom: Int = screenBottom
        val fadingEdge: Int = verticalFadingEdgeLength

        // Mutates the caller's rect; with offset 40, a rect ending at 500 is treated as ending at
        // 540.
        rect.bottom += offset

        // Top screen accounts for a small height of the vertical fading edge
        if (rect.top > 0) screenTop += fadingEdge

        // Bottom screen accounts for a small height of the vertical fading edge only if the bottom of the rect
        // doesn't reach the bottom of the parent window.
        val child: View = getChildAt(0)
        // The single child must use FrameLayout.LayoutParams, otherwise this cast throws.
        val layoutParams = child.layoutParams as FrameLayout.LayoutParams
        // Content height includes the child's vertical margins, so a rect reaching the very end
        // skips the fading-edge reduction.
        if (rect.bottom < child.height + layoutParams.topMargin + layoutParams.bottomMargin) {
            screenBottom -= fadingEdge
        }
        if (rect.bottom > screenBottom && rect.top > screenTop) {
            // need to move down to get it in view: move down just enough so that the entire rectangle is in view
            // (or at least the first screen size chunk of it).
            scrollYDelta = if (rect.height() > height) {
                // just enough to get screen size chunk on
                rect.top - screenTop + 0
            } else {
                // get entire rect at bottom of screen
                rect.bottom - screenBottom + 0
            }
            // make sure we aren't scrolling beyond the end of our content
            val distanceToBottom: Int = child.bottom + layoutParams.bottomMargin - actualScreenBottom
            // Caps the scroll at what remains below the visible area so it never scrolls past the
            // content end.
            scrollYDelta = Math.min(scrollYDelta, distanceToBottom)
        } else if (rect.top < screenTop && rect.bottom < screenBottom) {
            // need to move up to get it in view: move up just
            // enough so that entire rectangle is in view (or at
            // least the first screen
            // size chunk of it).
            scrollYDelta = if (rect.height() > height) {
                // screen size chunk
                0 - (screenBottom - rect.bottom) + 0
            } else {
                // entire rect at top
                0 - (screenTop - rect.top) + 0
            }
            // make sure we aren't scrolling any further than the top our content
            scrollYDelta = Math.max(scrollYDelta, -scrollY)
        }
        // Zero means the rect is already visible, or spans the whole viewport in both directions.
        return scrollYDelta
    }
}
