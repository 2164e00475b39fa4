/*
 * Keeps the navigation bar of PromoBottomSheetFragment in step with the sheet:
 * updateNavigationPosition places it from measured heights, and state changes toggle it and the
 * shadow along with the window background.
 */
package ui.promo

import android.view.View
import be.undo.app.R
import com.ralrolix.undo.databinding.BottomSheetPromoNavigationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class PromoSheetCallback(
    private val binding: BottomSheetPromoNavigationBinding,
    private val fragment: PromoBottomSheetFragment,
) : BottomSheetBehavior.BottomSheetCallback() {

    // Pins the navigation bar to the bottom of the visible part of the screen.
    fun updateNavigationPosition(view: View) {
        // Example: parent 2000 and view.top 1200 leave 800 visible, minus a 200 bar gives 600, and
        // root 1500 minus vgContent 1000 offsets 500, so y is 100.
        val top = (view.parent as View).height - view.top
        val navSheetTop = top - binding.vgNavigation.height
        binding.vgNavigation.y = (
            navSheetTop - (binding.root.height - binding.vgContent.height)
        ).toFloat()
    }

    override fun onStateChanged(view: View, newState: Int) {
        when (newState) {
            // Only the collapsed state shows the bar and shadow over a transparent window; every
            // other state, dragging and settling included, hides them and dims the window.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                binding.vgNavigation.visibility = View.VISIBLE
                binding.vShadow.visibility = View.VISIBLE
                fragment.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
            else -> {
                binding.vgNavigation.visibility = View.INVISIBLE
                binding.vShadow.visibility = View.INVISIBLE
                fragment.dialog?.window?.setBackgroundDrawableResource(
                    R.color.bg_black_alpha95
                )
            }
        }
    }

    override fun onSlide(view: View, slideOffset: Float) = Unit
}
