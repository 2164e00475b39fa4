package addons

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemAddonBinding

/**
 * Exposes the generated inflate method as a function value for the shared adapter.
 */
internal object ItemAddonBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAddonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAddonBinding =
        ItemAddonBinding.inflate(inflater, parent, attachToParent)
}
