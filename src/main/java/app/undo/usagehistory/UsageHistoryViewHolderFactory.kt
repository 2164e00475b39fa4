/*
 * Chooses the layout for a usage history view holder from the view type, which is an ItemType
 * typeId. Title and date subtitle types each get their own inflater, and the two empty-state types
 * share one. Any other typeId gets the usage row layout, which UsageHistoryItemBinder then fills
 * according to its binding class.
 */
package app.undo.usagehistory

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object UsageHistoryViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {

    override fun invoke(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<*> =
        when (viewType) {
            UsageHistoryItem.ItemType.TITLE_DETALIZATION.typeId -> {
                createBindingViewHolder(parent, TitleBindingInflater::inflate)
            }

            UsageHistoryItem.ItemType.SUBTITLE_DATE.typeId -> {
                createBindingViewHolder(parent, DateBindingInflater::inflate)
            }

            // Both empty types share one layout; the binder tells them apart by item type.
            UsageHistoryItem.ItemType.EMPTY_DATA.typeId,
            UsageHistoryItem.ItemType.EMPTY_PERIOD_DATE.typeId -> {
                createBindingViewHolder(parent, EmptyDataTextBindingInflater::inflate)
            }

            else -> {
                createBindingViewHolder(parent, UsageItemBindingInflater::inflate)
            }
        }
}
