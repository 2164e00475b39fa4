/*
 * Binds an addon row: status colors come from the fragment by selection, the row shows the name
 * and monthly price, and a debounced AddonRowClickListener handles taps.
 */
package addon.manage

import addons2.RecycleAddon
import app.binding.AddonItemBinding
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.ext.Formatters
import be.undo.app.R

internal class SubscriptionRowItemBinder(
    private val fragment: ManageAddonsFragment
) : (BindingViewHolder<*>, RecycleAddon, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(viewHolder: BindingViewHolder<*>, item: RecycleAddon, position: Int) {
        // Throws ClassCastException unless the holder was created with an AddonItemBinding.
        val binding = viewHolder.binding as AddonItemBinding
        fragment.apply {
            // A null addonSelected is drawn as unselected.
            applyStatusColors(binding, item.addonSelected == true)
            binding.nameText.text = item.addonName
            binding.descriptionText.text = getString(
                R.string.manage_addons_per_month_text,
                Formatters.formatPrice(item.addonPrice)
            )
            binding.root.setOnClickListener(AddonRowClickListener(this, item))
        }
    }
}
