package app.ordersummary

import android.view.ViewGroup
import base.BaseAdapter
import base.createBindingViewHolder

object SimItemFactory : (ViewGroup, Int) -> BaseAdapter.BaseViewHolder<*> {

    /**
     * Builds only SIM card holders; the view type is ignored.
     */
    override fun invoke(parent: ViewGroup, type: Int): BaseAdapter.BaseViewHolder<*> =
        createBindingViewHolder(parent, SimItemInflater)
}
