package app.birthdate

import android.view.ViewGroup
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.base.createBindingViewHolder

/**
 * Every view type gets the same date item layout; the viewType argument is not used.
 */
internal object ItemViewCreator : (ViewGroup, Int) -> BindingViewHolder {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder =
        parent.createBindingViewHolder(ItemDateInflater)
}
