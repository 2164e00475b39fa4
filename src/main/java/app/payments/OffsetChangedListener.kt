/*
 * verticalOffset is 0 only while the app bar is fully expanded and negative as it collapses, so
 * any collapse reports onTop false.
 */
package app.payments

import com.google.android.material.appbar.AppBarLayout

/**
 * Follows the header: fully open it is on top, any other offset shows the description part.
 */
class OffsetChangedListener(private val fragment: PaymentsMainFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) =
        fragment.onContentMoved(onTop = verticalOffset == 0)
}
