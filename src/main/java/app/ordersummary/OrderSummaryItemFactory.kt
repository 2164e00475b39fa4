/*
 * Creates view holders for the nested price rows, ignoring the view type and always inflating
 * through OrderSummaryItemInflater.
 */
package app.ordersummary

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object OrderSummaryItemFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {

    override fun invoke(parent: ViewGroup, type: Int): BindingAdapter.BindingViewHolder<*> =
        createBindingViewHolder(parent, OrderSummaryItemInflater)
}
