package app.ordersummary

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemOrderSimBinding

/**
 * Inflates the per-SIM card layout used by the outer summary list.
 */
object SimItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemOrderSimBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToParent: Boolean): ItemOrderSimBinding =
        ItemOrderSimBinding.inflate(inflater, root, attachToParent)
}
