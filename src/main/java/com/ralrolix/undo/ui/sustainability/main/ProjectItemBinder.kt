/*
 * Fills one portfolio row from a RecycleProject, showing its title, formatted kilograms and image,
 * and wires the row's minus, plus and body clicks to listeners that carry the fragment and item.
 */
package com.ralrolix.undo.ui.sustainability.main

import android.view.View
import app.ui.base.BindingAdapter
import coil.load
import com.ralrolix.undo.R
import app.ui.ext.Formatters
import app.recycle.RecycleProject
import app.sustainability.events.DecrementClickListener
import app.sustainability.events.IncrementClickListener
import app.sustainability.events.PortfolioClickListener
import app.binding.PortfolioProjectItemBinding

class ProjectItemBinder(private val fragment: SustainabilityMainFragment) : (BindingAdapter.BindingViewHolder<*>, RecycleProject, Int) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder<*>, item: RecycleProject, position: Int) {
        // The cast holds only for holders built by PortfolioViewHolderFactory.
        val itemBinding = viewHolder.binding as PortfolioProjectItemBinding
        itemBinding.tvTitle.text = item.title
        itemBinding.tvKg.text = fragment.getString(R.string.kg_format, Formatters.formatKilograms(item.kg))
        itemBinding.ivMain.load(item.img)
        // The add-on controls show only when the project has its action bar enabled.
        itemBinding.gAddons.visibility = if (item.isActionBarEnabled) View.VISIBLE else View.GONE
        itemBinding.minusArea.setOnClickListener(DecrementClickListener(fragment, item))
        itemBinding.plusArea.setOnClickListener(IncrementClickListener(fragment, item))
        itemBinding.root.setOnClickListener(PortfolioClickListener(fragment, item))
        // Swipe is switched off on every bound row.
        fragment.setSwipeAvailabilityListener(itemBinding.root, false)
    }
}
