package app.order2

import addons2.Addon
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingAdapter
import be.undo.app.R
import databinding.ItemAddonBinding
import formatting.formatPriceTopUp

internal class AddonItemBinder(private val fragment: OfferDetailsFragment) :
    ((BindingAdapter.BindingViewHolder<out ViewBinding>, Addon, Int) -> Unit) {

    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder<out ViewBinding>, item: Addon, position: Int) {
        // The cast throws if this binder is given a holder whose binding is not an item addon
        // binding.
        with(viewHolder.binding as ItemAddonBinding) {
            // Label tint follows the addon selection state on every bind, since holders are
            // reused.
            fragment.tintSimTypeLabels(this, item.isSelected)
            nameText.text = item.name
            descriptionText.text = fragment.getString(R.string.top_up_balance_format_text, formatPriceTopUp(item.price))
            // A fresh listener replaces the old one on rebind, which also resets its debounce
            // time.
            root.setOnClickListener(AddonItemClickListener(fragment, item))
        }
    }

}
