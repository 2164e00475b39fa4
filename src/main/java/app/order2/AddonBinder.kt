/*
 * Binds one addon row from a holder whose binding must be ItemForestSubscriptionBinding, as
 * SubscriptionViewHolderFactory creates; any other binding fails the cast. Colors switch on
 * isIncompatible, the name and monthly price are shown, and a tap sends ForestAddonRemoved for
 * that item.
 */
package app.order2

import android.content.res.ColorStateList
import app.ui.base.BindingAdapter
import addons2.RecyclerForestSubscription
import app.ui.ext.Formatters
import be.undo.app.R
import app.binding.ItemForestSubscriptionBinding

class AddonBinder(private val host: OfferDetailsFragment) :
    (BindingAdapter.BindingViewHolder<*>, RecyclerForestSubscription, Int) -> Unit {
    override fun invoke(
        viewHolder: BindingAdapter.BindingViewHolder<*>,
        item: RecyclerForestSubscription,
        position: Int
    ) {
        val binding = viewHolder.binding as ItemForestSubscriptionBinding
        val isForestIncompatible = item.isIncompatible

        binding.apply {
            // When incompatible, the name and description turn bg_black on a green background;
            // otherwise the text is white and grey3 on bg_black3.
            nameText.setTextColor(
                host.colorProvider.getColor(
                    if (isForestIncompatible) R.color.bg_black
                    else R.color.white
                )
            )

            descriptionText.setTextColor(
                host.colorProvider.getColor(
                    if (isForestIncompatible) R.color.bg_black
                    else R.color.grey3
                )
            )

            root.backgroundTintList =
                ColorStateList.valueOf(
                    host.colorProvider.getColor(
                        if (isForestIncompatible) R.color.green
                        else R.color.bg_black3
                    )
                )

            nameText.setText(item.name)
            descriptionText.setText(
                host.getString(
                    R.string.extras_and_services_per_month_text,
                    Formatters.formatPrice(item.price)
                )
            )

            // Each bind creates a new listener, so the 750 ms debounce restarts whenever a row is
            // rebound.
            binding.root.setOnClickListener(
                AddonClickListener(
                    host,
                    item
                )
            )
        }
    }
}
