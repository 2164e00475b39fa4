/*
 * Reports the finish sheet's vgContent height through the fragment's router, once, on the first
 * layout change of the view this listener is attached to.
 */
package ui.promo

import android.view.View
import com.ralrolix.undo.databinding.BottomSheetPromoFinishBinding

internal class HeightChangeListener(
    private val fragment: PromoFinishBottomSheetFragment,
    private val binding: BottomSheetPromoFinishBinding,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first keeps later layout passes from sending the height again.
        view.removeOnLayoutChangeListener(this)
        fragment.router.setResult(
            binding.vgContent.height,
            PromoFinishBottomSheetFragment.key_dialog_result_height
        )
    }
}
