/*
 * Builds a portfolio row holder for any view type by handing the parent and
 * PortfolioProjectInflaterAlt to createBindingViewHolder.
 */
package com.ralrolix.undo.ui.sustainability.promo

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object PortfolioViewHolderFactoryAlt : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    override fun invoke(p1: ViewGroup, p2: Int): BindingAdapter.BindingViewHolder<*> {
        return createBindingViewHolder(p1, PortfolioProjectInflaterAlt)
    }
}
