/*
 * Fills one portfolio list row for the full-screen promo, setting the project title and formatted
 * kilograms, then loading the battery image into the row's image view through Coil.
 */
package com.ralrolix.undo.ui.sustainability.promo

import app.recycle.RecycleProject
import app.ui.base.BindingAdapter
import app.ui.ext.Formatters
import coil.imageLoader
import coil.request.ImageRequest
import com.ralrolix.undo.R
import com.ralrolix.undo.databinding.ItemPortfolioProjectBinding

class PortfolioItemBinder(private val promoFragment: SustainabilityMainFullScreenPromoFragment) :
    (BindingAdapter.BindingViewHolder<*>, RecycleProject, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder<*>, p2: RecycleProject, p3: Int) {
        // The cast holds only for holders built with an ItemPortfolioProjectBinding, as
        // PortfolioViewHolderFactory makes; p3, the position, is unused.
        val binding = p1.binding as ItemPortfolioProjectBinding
        binding.tvTitle.text = p2.title
        binding.tvKg.text = promoFragment.getString(R.string.kg_format, Formatters.formatKg(p2.kg))
        with(binding.ivMain) {
            // Every row gets the same battery drawable, whatever the project; the request is
            // enqueued and fills ivMain asynchronously.
            val drawable = promoFragment.drawableProvider.drawable(R.drawable.battery)
            context.imageLoader.enqueue(ImageRequest.Builder(context).apply {
                data(drawable)
                target(this@with)
            }.build())
        }
    }
}
