/*
 * Builds a portfolio row holder for any view type by handing the parent and
 * PortfolioProjectInflater to createBindingViewHolder.
 */
package com.ralrolix.undo.ui.sustainability.promo

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object PortfolioViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    /**
     * p2, the view type, is ignored, so every row uses the same layout.
     */
    override fun invoke(p1: ViewGroup, p2: Int): BindingAdapter.BindingViewHolder<*> {
        return createBindingViewHolder(p1, PortfolioProjectInflater)
    }
}
