/*
 * Creates view holders for the outer SIM rows, ignoring the view type and always inflating through
 * SimItemInflater.
 */
package app.ordersummary

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object SimItemFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {

    override fun invoke(parent: ViewGroup, type: Int): BindingAdapter.BindingViewHolder<*> =
        createBindingViewHolder(parent, SimItemInflater)
}
