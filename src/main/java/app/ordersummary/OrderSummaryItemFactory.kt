package app.ordersummary

import android.view.ViewGroup
import base.BaseAdapter
import base.createBindingViewHolder

object OrderSummaryItemFactory : (ViewGroup, Int) -> BaseAdapter.BaseViewHolder<*> {

    /**
     * Every view type gets the same price row holder; type is not used.
     */
    override fun invoke(parent: ViewGroup, type: Int): BaseAdapter.BaseViewHolder<*> =
        createBindingViewHolder(parent, OrderSummaryItemInflater)
}
