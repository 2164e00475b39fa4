package app.order2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemAddonBinding

/**
 * Inflates one addon row, passing the view-group arguments straight through.
 */
object AddonItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAddonBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ) = ItemAddonBinding.inflate(p0, p1, p2)
}
