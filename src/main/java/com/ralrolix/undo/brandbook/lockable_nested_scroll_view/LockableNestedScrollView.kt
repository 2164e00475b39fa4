/*
 * Lets callers freeze user scrolling. When scrollingEnabled is false, both touch hooks return
 * false without calling super, so drags neither scroll the view nor get intercepted from its
 * children.
 */
package com.ralrolix.undo.brandbook.lockable_nested_scroll_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView(context: Context, set: AttributeSet) : NestedScrollView(context, set) {

    /**
     * Read on every touch event, so a change applies from the next event. Scrolling from code is
     * not blocked.
     */
    var scrollingEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onTouchEvent(ev)
    }
}
