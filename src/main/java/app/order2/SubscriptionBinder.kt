/*
 * Binds a RecycleAddon row from a holder whose binding must be AddonItemBinding, as
 * AddonViewHolderFactory creates. The host tints the row by isPending, the name and price are
 * shown, and a tap sends TelecomAddonRemoved for the item.
 */
package app.order2

import app.ui.base.BindingAdapter
import app.ui.ext.Formatters
import addons2.RecycleAddon
import be.undo.app.R
import app.binding.AddonItemBinding

class SubscriptionBinder(private val host: OfferDetailsFragment) :
    (BindingAdapter.BindingViewHolder<*>, RecycleAddon, Int) -> Unit {
    override fun invoke(
        viewHolder: BindingAdapter.BindingViewHolder<*>,
        item: RecycleAddon,
        position: Int
    ) {
        val binding = viewHolder.binding as AddonItemBinding
        host.tintSimTypeLabels(binding, item.isPending)
        binding.nameText.setText(item.name)
        // The price uses top_up_balance_format_text, the same format that
        // SpendingLimitsLoadedHandler applies to limit texts.
        binding.descriptionText.setText(
            host.getString(
                R.string.top_up_balance_format_text,
                Formatters.formatPrice(item.price)
            )
        )
        binding.root.setOnClickListener(
            SubscriptionClickListener(
                host,
                item
            )
        )
    }
}
