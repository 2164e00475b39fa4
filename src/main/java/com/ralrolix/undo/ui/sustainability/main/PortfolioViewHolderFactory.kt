/*
 * Creates every portfolio row holder from the project-item layout; the view type is ignored, so
 * one layout serves all rows.
 */
package com.ralrolix.undo.ui.sustainability.main

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object PortfolioViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<*> {
        return createBindingViewHolder(parent, ItemPortfolioProjectInflater)
    }
}
