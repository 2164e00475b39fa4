/*
 * Touch handling decides when the layout takes a gesture away from its content.
 * onInterceptTouchEvent claims a downward pull past the touch slop while the content is at its
 * top, and onTouchEvent turns finger travel into an offset. Every position change, whether by
 * finger or animation, goes through setOffset, which keeps offset, the content's translation and
 * the progress callbacks in step. moveTo animates from the current offset, so a release or
 * finishRefreshing moves the content from wherever it is. Only a qualifying release sets
 * isRefreshing and only finishRefreshing clears it; while it is set, no new pull can start.
 */
package com.ralrolix.undo.brandbook.swipe_refresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.ralrolix.undo.brandbook.R

/**
 * Pull-to-refresh over two children: the first is the indicator drawn above the content, the last
 * is the content, which follows the finger down to max_offset_top. Released past
 * trigger_offset_top it stays there and the refresh listeners run until [finishRefreshing].
 * Progress listeners get the pull as a share of the trigger offset, 0 at rest.
 */
class SimplePullToRefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val maxOffsetTop: Float
    private val triggerOffsetTop: Float
    /**
     * The smallest downward travel, in pixels, that counts as a pull. Taps and small jitters stay
     * with the content.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val refreshListeners = mutableListOf<() -> Unit>()
    private val progressListeners = mutableListOf<(Float) -> Unit>()

    private var downY = 0f
    private var isDragging = false
    private var offset = 0f
    private var animator: ValueAnimator? = null

    var isRefreshing: Boolean = false
        private set

    init {
        val density = resources.displayMetrics.density
        context.obtainStyledAttributes(attrs, R.styleable.SimplePullToRefreshLayout).apply {
            // The defaults are in dp, scaled to pixels: on a density-2 screen, 120 dp is 240 px
            // and the 80 dp trigger is 160 px.
            maxOffsetTop = getDimension(R.styleable.SimplePullToRefreshLayout_max_offset_top, 120 * density)
            triggerOffsetTop = getDimension(R.styleable.SimplePullToRefreshLayout_trigger_offset_top, 80 * density)
            recycle()
        }
    }

    fun addOnRefreshListener(listener: () -> Unit) {
        refreshListeners += listener
    }

    fun removeOnRefreshListener(listener: () -> Unit) {
        refreshListeners -= listener
    }

    fun addProgressListener(listener: (Float) -> Unit) {
        progressListeners += listener
    }

    fun removeProgressListener(listener: (Float) -> Unit) {
        progressListeners -= listener
    }

    /** Ends a refresh: the content returns to its place. */
    fun finishRefreshing() {
        isRefreshing = false
        moveTo(0f)
    }

    /**
     * The last child is the content. With no children it is null, so nothing is moved and the
     * content never counts as scrollable.
     */
    private val content: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Only a downward pull with the content already at its top starts a refresh.
                val canScrollUp = content?.canScrollVertically(-1) == true
                if (!isRefreshing && !canScrollUp && ev.y - downY > touchSlop) {
                    isDragging = true
                }
            }
        }
        // Returning true takes the rest of the gesture from the children and sends it to
        // onTouchEvent.
        return isDragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                // Returning true keeps this view getting the gesture when no child took the down
                // event.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isRefreshing) return false
                isDragging = true
                // The offset is half the finger travel, clamped: 300 px of travel gives 150 px,
                // and moving above the start point gives 0.
                setOffset(((ev.y - downY) / 2).coerceIn(0f, maxOffsetTop))
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isDragging) return false
                isDragging = false
                // A cancelled gesture never refreshes. With a 160 px trigger, 320 px of travel
                // reaches 160 and refreshes, while 300 px stops at 150 and springs back.
                if (offset >= triggerOffsetTop && ev.actionMasked == MotionEvent.ACTION_UP) {
                    isRefreshing = true
                    moveTo(triggerOffsetTop)
                    // Loops over a copy, so a listener can add or remove listeners during the
                    // loop.
                    refreshListeners.toList().forEach { it() }
                } else {
                    moveTo(0f)
                }
                return true
            }
        }
        return false
    }

    private fun moveTo(target: Float) {
        // Cancelling first stops the earlier animation from still writing offset while the new one
        // runs.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(offset, target).apply {
            addUpdateListener { setOffset(it.animatedValue as Float) }
            start()
        }
    }

    private fun setOffset(value: Float) {
        offset = value
        content?.translationY = value
        // Progress is the share of the trigger offset, capped at 1. With a 160 px trigger, an
        // offset of 80 px gives 0.5 and anything from 160 up gives 1.
        val progress = (value / triggerOffsetTop).coerceIn(0f, 1f)
        progressListeners.toList().forEach { it(progress) }
    }
}
