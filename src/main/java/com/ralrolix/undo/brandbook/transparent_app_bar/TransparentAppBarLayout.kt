/*
 * Builds an app bar with no background and no elevation animation, and attaches a
 * TransparentAppBarOffsetListener, built from this layout, to react to its scroll offset. Three
 * view ids are read from XML attributes at construction.
 */
package com.ralrolix.undo.brandbook.transparent_app_bar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import com.ralrolix.undo.brandbook.R
import com.google.android.material.appbar.AppBarLayout

class TransparentAppBarLayout @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?
) : AppBarLayout(context, set, DEFAULT_ID) {

    companion object {
        /**
         * Zero serves both as the default style attribute for AppBarLayout and as the value stored
         * when an id attribute is absent.
         */
        private const val DEFAULT_ID = 0
    }

    private var hideViewId = DEFAULT_ID
    private var showViewId = DEFAULT_ID
    private var toolbarViewId = DEFAULT_ID

    init {
        context.obtainStyledAttributes(set, R.styleable.TransparentAppBarLayout)
            .run {
                hideViewId = getResourceId(R.styleable.TransparentAppBarLayout_viewToHideId, DEFAULT_ID)
                showViewId = getResourceId(R.styleable.TransparentAppBarLayout_viewToShowId, DEFAULT_ID)
                toolbarViewId = getResourceId(R.styleable.TransparentAppBarLayout_toolbarId, DEFAULT_ID)
                recycle()
            }

        // Removing the animator keeps AppBarLayout's default animator from changing its elevation
        // over the transparent background.
        stateListAnimator = null
        background = ColorDrawable(Color.TRANSPARENT)

        addOnOffsetChangedListener(TransparentAppBarOffsetListener(this))
    }
}
