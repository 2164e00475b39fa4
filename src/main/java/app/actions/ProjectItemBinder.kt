/*
 * Binds one RecycleProject into a portfolio list row: the title, formatted kilograms, an image
 * loaded by Coil, and an addon group shown only when isActionBarEnabled. Fresh minus, plus and row
 * listeners are created on every bind. Each one captures the current item and starts with its own
 * debounce timer.
 */
package app.actions

import androidx.core.view.isVisible
import app.binding.PortfolioProjectItemBinding
import app.recycle.RecycleProject
import app.ui.base.BindingAdapter
import app.ui.ext.Formatters
import be.undo.app.R
import coil.load

class ProjectItemBinder(private val fragment: PortfolioFragment) :
    (BindingAdapter.BindingViewHolder<PortfolioProjectItemBinding>, RecycleProject, Int) -> Unit {

    override fun invoke(
        viewHolder: BindingAdapter.BindingViewHolder<PortfolioProjectItemBinding>,
        item: RecycleProject,
        i: Int
    ) {
        viewHolder.binding.apply {
            tvTitle.text = item.title
            tvKg.text = fragment.getString(R.string.kg_format, Formatters.formatKilograms(item.kg))

            ivMain.load(item.img)
            gAddons.isVisible = item.isActionBarEnabled
            minusArea.setOnClickListener(MinusClickListener(fragment, item))
            plusArea.setOnClickListener(PlusClickListener(fragment, item))
            root.setOnClickListener(ProjectItemClickListener(fragment, item))
        }
    }

}
