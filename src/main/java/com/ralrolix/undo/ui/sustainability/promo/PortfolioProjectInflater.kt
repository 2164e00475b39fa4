/*
 * Inflates a portfolio row binding from the inflater, parent and attach flag, as the inflater
 * passed to createBindingViewHolder.
 */
package com.ralrolix.undo.ui.sustainability.promo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrolix.undo.databinding.ItemPortfolioProjectBinding

object PortfolioProjectInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemPortfolioProjectBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemPortfolioProjectBinding {
        // The parent must be non-null here, since the !! throws otherwise;
        // PortfolioProjectInflaterAlt passes null through.
        return ItemPortfolioProjectBinding.inflate(p1, p2!!, p3)
    }
}
