/*
 * Binds one forest subscription row. It colors the row by selection, fills in the name and monthly
 * price, and attaches a debounced click listener. A null forestSelected counts as unselected, so
 * such rows get the unselected colors.
 */
package addon.manage

import addons2.RecyclerForestSubscription
import android.content.res.ColorStateList
import app.binding.ItemForestSubscriptionBinding
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.ext.Formatters
import be.undo.app.R

internal class SubscriptionRowBinder(
    private val fragment: ManageAddonsFragment
) : (BindingViewHolder<*>, RecyclerForestSubscription, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        viewHolder: BindingViewHolder<*>,
        item: RecyclerForestSubscription,
        position: Int
    ) {
        // The holder must hold an ItemForestSubscriptionBinding, because another binding type
        // makes this cast throw ClassCastException.
        val binding = viewHolder.binding as ItemForestSubscriptionBinding
        fragment.apply {
            val selected = item.forestSelected == true

            // Selected rows get black text on a green tint, and unselected rows get white text on
            // a bg_black3 tint.
            binding.nameText.setTextColor(
                colorProvider.get(if (selected) R.color.bg_black else R.color.white)
            )
            binding.descriptionText.setTextColor(
                colorProvider.get(if (selected) R.color.bg_black else R.color.white)
            )
            binding.root.backgroundTintList = ColorStateList.valueOf(
                colorProvider.get(if (selected) R.color.green else R.color.bg_black3)
            )

            binding.nameText.text = item.forestName
            binding.descriptionText.text = getString(
                R.string.manage_addons_per_month_text,
                Formatters.formatPrice(item.forestPrice)
            )
            // A fresh listener is attached on every bind, so a recycled view always reports the
            // item it currently shows.
            binding.root.setOnClickListener(SubscriptionClickListener(this, item))
        }
    }
}
