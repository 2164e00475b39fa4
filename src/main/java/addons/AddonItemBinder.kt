/*
 * Binds one RecycleAddon to its row: the colors reflect whether it is selected, the text shows its
 * name and monthly price, and a new click listener is attached on every bind.
 */
package addons

import android.content.res.ColorStateList
import addons2.RecycleAddon
import app.binding.AddonItemBinding
import app.ui.base.BindingAdapter
import app.ui.ext.Formatters.formatPrice
import be.undo.app.R

class AddonItemBinder(private val fragment: BuyAddonsFragment) :
    (BindingAdapter.BindingViewHolder<*>, RecycleAddon, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder<*>, item: RecycleAddon, @Suppress("UNUSED_PARAMETER") pos: Int) {
        (holder.binding as AddonItemBinding).run {
            // Selected rows get a black name and description on a blue background, and unselected
            // rows get white text on bg_black3, so both text lines always share one color.
            val selected = item.isSelected
            nameText.setTextColor(fragment.colorProvider.getColor(if (selected) R.color.bg_black else R.color.white))
            descriptionText.setTextColor(fragment.colorProvider.getColor(if (!selected) R.color.white else R.color.bg_black))
            root.backgroundTintList = ColorStateList.valueOf(fragment.colorProvider.getColor(if (selected) R.color.blue else R.color.bg_black3))

            nameText.text = item.name
            descriptionText.text =
                fragment.getString(R.string.extras_and_services_per_month_text, item.price.formatPrice())
            root.setOnClickListener(AddonItemClickListener(fragment, item))
        }
    }
}
