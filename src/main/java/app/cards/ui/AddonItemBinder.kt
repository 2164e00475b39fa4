/*
 * Fills an addon list row with the addon's name and monthly price text, and tints the row
 * background with the addon's own color.
 */
package app.cards.ui

import android.content.res.ColorStateList
import addons2.Addon
import app.binding.AddonItemBinding
import app.ui.base.BindingAdapter
import app.ui.ext.Formatters.formatPrice
import be.undo.app.R

class AddonItemBinder(private val fragment: MainFragment
):Function3<BindingAdapter.BindingViewHolder<*>,
    Addon, Int,Unit>
{
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder<*>, item: Addon, position: Int)
    {
        // The holder must wrap an AddonItemBinding, otherwise the cast that applies this styling
        // throws.
        fun AddonItemBinding.applyStyling()
        {
            nameText.setTextColor(fragment.colorProvider.getColor(R.color.bg_black))
            descriptionText.setTextColor(fragment.colorProvider.getColor(R.color.bg_black))

            // item.backgroundColor goes through the same color provider lookup as
            // R.color.bg_black, so it is a color resource rather than a ready color value.
            root.backgroundTintList = ColorStateList.valueOf(fragment.colorProvider.getColor(item.backgroundColor))

            nameText.text = item.name
            descriptionText.text = fragment.getString(R.string.extras_and_services_per_month_text, item.price.formatPrice())
        }
        (viewHolder.binding as AddonItemBinding).applyStyling()
    }
}
