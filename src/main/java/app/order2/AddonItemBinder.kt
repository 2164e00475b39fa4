/*
 * Fills one add-on row: tints its labels by selection state, shows the name and the formatted
 * price, and attaches a click listener bound to that row's item.
 */
package app.order2

import addons2.RecycleAddon
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingAdapter
import be.undo.app.R
import app.binding.AddonItemBinding
import app.ui.ext.Formatters

internal class AddonItemBinder(private val fragment: OfferDetailsFragment) :
    ((BindingAdapter.BindingViewHolder<out ViewBinding>, RecycleAddon, Int) -> Unit) {

    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder<out ViewBinding>, item: RecycleAddon, position: Int) {
        // The cast throws if the holder was built with another binding; AddonViewHolderFactory2
        // builds AddonItemBinding holders.
        with(viewHolder.binding as AddonItemBinding) {
            fragment.tintSimTypeLabels(this, item.isSelected)
            nameText.text = item.name
            descriptionText.text = fragment.getString(R.string.top_up_balance_format_text, Formatters.formatPrice(item.price))
            // A new listener is made on every bind, so the debounce timer starts fresh each time
            // the row is rebound.
            root.setOnClickListener(AddonItemClickListener(fragment, item))
        }
    }

}
