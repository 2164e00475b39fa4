/*
 * Inflates an addon row binding through the generated AddonItemBinding, passing the parent and
 * attach flag through unchanged; AddonViewHolderFactory uses it.
 */
package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AddonItemBinding

data object ItemAddonInflater : (LayoutInflater, ViewGroup?, Boolean) -> AddonItemBinding
{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): AddonItemBinding
    {
        return AddonItemBinding.inflate(inflater, parent, attachToRoot)
    }
}
