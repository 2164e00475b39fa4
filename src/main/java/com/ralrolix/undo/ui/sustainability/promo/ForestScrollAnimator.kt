/*
 * Scrolls the reduced promo screen's root view so that the bottom of its carbon-status block sits
 * just above the dialogs, animating over 1500 ms when invoked as a no-argument callback.
 */
package com.ralrolix.undo.ui.sustainability.promo

import android.animation.ObjectAnimator
import android.content.res.Resources
import be.undo.app.R

class ForestScrollAnimator(private val reducedFragment: SustainabilityMainReducedPromoFragment) :
    () -> Unit {
    override fun invoke() {
        // Target offset is the scaled block bottom minus screen height, plus dialog height and the
        // size_20 margin; e.g. 1.0×3000 − 2000 + 200 + 40 = 1240 px, and toInt truncates
        // fractions.
        val scrollY = reducedFragment.contentScale * reducedFragment.binding.vgCarbonStatus.bottom.toFloat() - Resources.getSystem().displayMetrics.heightPixels + reducedFragment.dialogsPxHeight + reducedFragment.dimensionProvider.dimenPx(
            R.dimen.size_20
        )
        ObjectAnimator.ofInt(reducedFragment.binding.root, "scrollY", scrollY.toInt()).apply {
            duration = 1500
            start()
        }
    }
}
