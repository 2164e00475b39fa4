/*
 * Runs on the next layout only, setting the scroll content's offset to the confirm button's height
 * plus its top margin plus a fixed dimension.
 */
package app.portin

import android.view.View
import android.view.ViewGroup
import app.binding.FragmentPortInBinding
import be.undo.app.R

class LayoutOffsetListener(
    private val binding: FragmentPortInBinding,
    private val fragment: PortInFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first stops later layouts from recomputing the offset.
        v.removeOnLayoutChangeListener(this)
        // Params without margins give a margin of 0, so height 48 with margin 16 gives 64 before
        // the dimension is added.
        val height = binding.btnConfirm.height + (binding.btnConfirm.run {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        } ?: 0)
        binding.nsvContent.offset = height + fragment.resources.getDimensionPixelSize(
            R.dimen.size_32
        )
    }
}
