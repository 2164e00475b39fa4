/*
 * Creates every chip view holder from ChipBindingInflater; viewType is ignored, so every position
 * gets the same layout.
 */
package app.undo.usagehistory

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object ChipViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<*> =
        createBindingViewHolder(parent, ChipBindingInflater::inflate)
}
