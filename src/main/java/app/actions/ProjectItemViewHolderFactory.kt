/*
 * Creates project row view holders through ProjectItemBindingInflater; viewType is ignored, so
 * every row uses one layout.
 */
package app.actions

import android.view.ViewGroup
import app.binding.PortfolioProjectItemBinding
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object ProjectItemViewHolderFactory :
    (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<PortfolioProjectItemBinding> {

    override fun invoke(parent: ViewGroup, viewType: Int) =
        parent.createBindingViewHolder(ProjectItemBindingInflater)
}
