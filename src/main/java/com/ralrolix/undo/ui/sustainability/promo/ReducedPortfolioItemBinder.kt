/*
 * Fills one portfolio row for the reduced promo screen with the project title and formatted
 * kilograms, then asynchronously loads the battery drawable into ivMain.
 */
package com.ralrolix.undo.ui.sustainability.promo

import app.recycle.RecycleProject
import app.ui.base.BindingAdapter
import app.ui.ext.Formatters
import coil.imageLoader
import coil.request.ImageRequest
import com.ralrolix.undo.R
import com.ralrolix.undo.databinding.ItemPortfolioProjectBinding

class ReducedPortfolioItemBinder(private val reducedFragment: SustainabilityMainReducedPromoFragment) :
    (BindingAdapter.BindingViewHolder<*>, RecycleProject, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder<*>, p2: RecycleProject, p3: Int) {
        // The cast needs a holder whose binding is ItemPortfolioProjectBinding; the position p3 is
        // unused.
        val binding = p1.binding as ItemPortfolioProjectBinding
        binding.tvTitle.text = p2.title
        binding.tvKg.text = reducedFragment.getString(R.string.kg_format, Formatters.formatKg(p2.kg))
        with(binding.ivMain) {
            // Strings and the drawable come from the reduced fragment, so rows bound here depend
            // on that fragment still being attached.
            val drawable = reducedFragment.drawableProvider.drawable(R.drawable.battery)
            context.imageLoader.enqueue(ImageRequest.Builder(context).apply {
                data(drawable)
                target(this@with)
            }.build())
        }
    }
}
