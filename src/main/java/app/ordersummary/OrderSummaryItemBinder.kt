package app.ordersummary

import base.BaseAdapter
import be.undo.app.R
import formatting.formatPrice
import app.binding.ItemOrderSummaryBinding

/**
 * Fills one price row with a title and a formatted price.
 */
class OrderSummaryItemBinder(val fragment: OrderSummaryFragment) :
    (BaseAdapter.BaseViewHolder<*>, RecyclerSimOrderItem, Int) -> Unit {

    override fun invoke(holder: BaseAdapter.BaseViewHolder<*>, item: RecyclerSimOrderItem, position: Int) =
        with(holder.binding as ItemOrderSummaryBinding) {
            tvService.text = item.title
            tvPrice.text = fragment.getString(R.string.top_up_balance_format_text, item.price.formatPrice())
        }
}
