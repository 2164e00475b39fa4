/*
 * Builds every usage history type holder with UsageHistoryTypeInflater, ignoring viewType, so all
 * such rows share one layout.
 */
package app.undo.usagehistory

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

/**
 * Creates ViewHolders for [UsageHistoryTypeItem].
 */
internal object UsageHistoryTypeHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, viewType: Int) =
        createBindingViewHolder(parent, UsageHistoryTypeInflater)
}
