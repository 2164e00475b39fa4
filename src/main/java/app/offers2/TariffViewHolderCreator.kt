/*
 * Picks the card layout by view type: the SELECTED typeId gets the selected inflater, and every
 * other type gets the unselected one.
 */
package app.offers2

import android.view.ViewGroup
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.base.createBindingViewHolder

internal object TariffViewHolderCreator : (ViewGroup, Int) -> BindingViewHolder<*> {

    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        when (viewType) {
            SelectionState.SELECTED.typeId -> parent.createBindingViewHolder(SelectedTariffInflater)
            else -> parent.createBindingViewHolder(TariffInflater)
        }
}
