/*
 * Gives each ViewPager2 page size_24 spacing on both sides, with the dimension truncated to whole
 * pixels.
 */
package app.ui.spacing

import androidx.viewpager2.widget.ViewPager2
import be.undo.app.R

fun ViewPager2.addPagerSpacing() {
    addItemDecoration(
        EdgeSpacingItemDecoration(
            resources.getDimension(R.dimen.size_24).toInt(),
            resources.getDimension(R.dimen.size_24).toInt(),
            resources.getDimension(R.dimen.size_24).toInt(),
            resources.getDimension(R.dimen.size_24).toInt()
        )
    )
}
