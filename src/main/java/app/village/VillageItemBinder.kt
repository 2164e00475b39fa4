/*
 * Fills one village-map row from a RecyclerVillageMapItem: it sets the styled title and formatted
 * price, wires the details click, then picks which of the subscribed label, subscribe button and
 * price stay visible. Each bind first makes all three visible and right-aligns the label, so a row
 * bound earlier for another item keeps none of its hidden views or left alignment.
 */
package app.village

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.binding.VillageMapItemBinding
import app.text.StyledTextBuilder
import app.ui.base.BindingAdapter
import app.ui.ext.roundTwoDecimals
import be.undo.app.R

class VillageItemBinder(
    private val fragment: VillageMapFragment
) : (BindingAdapter.BindingViewHolder<*>, RecyclerVillageMapItem, Int) -> Unit {

    override fun invoke(
        viewHolder: BindingAdapter.BindingViewHolder<*>,
        item: RecyclerVillageMapItem,
        position: Int
    ) {
        (viewHolder.binding as VillageMapItemBinding).also {
            // The title and short description are combined into one styled text, with the title in
            // yellow.
            it.title.text = StyledTextBuilder.buildDefaultStyledTextForFragment(
                fragment,
                item.title,
                item.shortDescription,
                titleColorRes = R.color.yellow
            )

            // The price is rounded to two decimals before it is placed into the item price string
            // resource.
            it.price.text = fragment.stringProvider.getFormattedString(
                arrayOf(item.price.roundTwoDecimals()), R.string.village_map_item_price
            )

            // The details listener is built with the fragment and this row's position at bind
            // time.
            it.details.setOnClickListener(OnSubscribeClickListener(fragment, position))

            with(it.subscribedText) {
                visibility = View.VISIBLE
            }
            with(it.subscribeButton) {
                visibility = View.VISIBLE
            }
            with(it.price) {
                visibility = View.VISIBLE
            }
            // Bias 1.0 pushes the label to the end of its constraints; only the
            // secondary-subscribed case below moves it to 0.0.
            with(it.subscribedText) {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalBias = 1.0f
                }
            }

            // Secondary users never see the button or the price: they see only the left-aligned
            // label when subscribed, and nothing when not.
            if (item.isSecondaryUser && !item.isSubscribed) {
                it.subscribedText.visibility = View.GONE
                it.subscribeButton.visibility = View.GONE
                it.price.visibility = View.GONE
            } else if (item.isSecondaryUser && item.isSubscribed) {
                it.subscribeButton.visibility = View.GONE
                it.price.visibility = View.GONE
                it.subscribedText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalBias = 0.0f
                }
            } else {
                // For other users who may not subscribe, a subscribed item keeps its label and
                // price, while an unsubscribed one keeps only the price.
                if (!item.canSubscribe && item.isSubscribed) {
                    it.subscribeButton.visibility = View.GONE
                } else if (!item.canSubscribe && !item.isSubscribed) {
                    it.subscribedText.visibility = View.GONE
                    it.subscribeButton.visibility = View.GONE
                } else {
                    // When subscribing is allowed, the price stays and exactly one of label or
                    // button shows; the button gets its confirm listener only on this path.
                    if (item.isSubscribed)
                        it.subscribeButton.visibility = View.GONE
                    else {
                        it.subscribedText.visibility = View.GONE
                        it.subscribeButton.setOnClickListener(
                            OnConfirmClickListener(fragment, position)
                        )
                    }
                }
            }
        }
    }
}
