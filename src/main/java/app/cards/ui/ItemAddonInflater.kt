package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemAddonBinding

/**
 * Supplies the item_addon layout binding to the shared view-holder factory; it holds no state of
 * its own.
 */
data object ItemAddonInflater : MakeBinding<ItemAddonBinding>
{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemAddonBinding
    {
        return ItemAddonBinding.inflate(inflater, parent, attachToRoot)
    }
}
