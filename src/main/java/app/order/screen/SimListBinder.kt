/*
 * Binds one SIM row by setting its heading. It also gives the row's nested list an adapter that
 * shows each of the SIM's items as a service title and a formatted price.
 */
package app.order.screen

import app.binding.OrderSimItemBinding
import app.binding.OrderSummaryBinding
import app.ordersummary.RecyclerOrderSummaryItem
import app.ordersummary.RecyclerSimOrderItem
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.base.createAdapter
import app.ui.ext.Formatters
import be.undo.app.R

class SimListBinder (
    private val fragment: FinalOrderSummaryFragment,
) : (BindingViewHolder<*>, RecyclerOrderSummaryItem, Int) -> Unit {
    override operator fun invoke(
        viewHolder: BindingViewHolder<*>,
        item: RecyclerOrderSummaryItem,
        index: Int,
    ) {
        // The cast holds only for holders created by SimAdapterFactory, and any other binding
        // throws ClassCastException.
        val binding = viewHolder.binding as OrderSimItemBinding
        with(item) {
            // A single SIM gets a fixed label, while otherwise the zero-based index is shown
            // one-based, so index 0 becomes "1".
            binding.tvSimName.text = when {
                isSingleSim -> fragment.getString(R.string.order_summary_your_sim_text)
                else -> fragment.getString(
                    R.string.order_summary_sim_with_number, (index + 1).toString(),
                )
            }
            // A new adapter is set on every bind, so a recycled row never keeps the previous SIM's
            // items.
            binding.rvSimPriceDetails.adapter = createAdapter(
                items = simOrderItems,
                createViewHolder = OrderSummaryAdapterFactory,
            ) { holder: BindingViewHolder<*>, simItem: RecyclerSimOrderItem, _: Int ->
                val summaryBinding = holder.binding as OrderSummaryBinding
                summaryBinding.tvService.text = simItem.title
                summaryBinding.tvPrice.text = fragment.getString(
                    R.string.top_up_balance_format_text, Formatters.formatPrice(simItem.price),
                )
            }
        }
    }
}
