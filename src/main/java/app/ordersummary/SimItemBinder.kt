/*
 * Binds one SIM row of the outer summary list. It sets the row's heading and gives its nested
 * RecyclerView a new adapter of price rows, built with OrderSummaryItemFactory and
 * OrderSummaryItemBinder.
 */
package app.ordersummary

import app.ui.base.BindingAdapter
import app.ui.base.createAdapter
import be.undo.app.R
import app.binding.OrderSimItemBinding

class SimItemBinder(val fragment: OrderSummaryFragment) :
    (BindingAdapter.BindingViewHolder<*>, RecyclerOrderSummaryItem, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder<*>, item: RecyclerOrderSummaryItem, position: Int) =
        with(holder.binding as OrderSimItemBinding) {

            // A single SIM gets a fixed heading; otherwise SIMs are numbered from one by position,
            // so position 0 shows 1.
            tvSimName.text = if (item.isSingleSim)
                fragment.getString(R.string.order_summary_your_sim_text)
            else
                fragment.getString(R.string.order_summary_sim_with_number, (position + 1).toString())

            rvSimPriceDetails.adapter = createAdapter<RecyclerSimOrderItem, BindingAdapter.BindingViewHolder<*>>(
                item.simOrderItems,
                OrderSummaryItemFactory,
                OrderSummaryItemBinder(fragment)
            )
        }
}
