/*
 * Binds one nested price row: it casts the holder's binding to OrderSummaryBinding, then shows the
 * item's title and its price formatted through the fragment's format string.
 */
package app.ordersummary

import app.ui.base.BindingAdapter
import be.undo.app.R
import app.ui.ext.Formatters.formatPrice
import app.binding.OrderSummaryBinding

class OrderSummaryItemBinder(val fragment: OrderSummaryFragment) :
    (BindingAdapter.BindingViewHolder<*>, RecyclerSimOrderItem, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder<*>, item: RecyclerSimOrderItem, position: Int) =
        with(holder.binding as OrderSummaryBinding) {
            tvService.text = item.title
            tvPrice.text = fragment.getString(R.string.top_up_balance_format_text, item.price.formatPrice())
        }
}
