/*
 * Fills one usage history type row from its item: the name, title and description always get the
 * item's texts, while the second block is shown only if at least one of its two texts is not
 * blank. Every text view takes its colour from the fragment's highlightColor resource, so changing
 * that value restyles the whole row.
 */
package app.undo.usagehistory

import android.view.View
import app.binding.UsageHistoryTypeBinding
import app.ui.base.BindingAdapter
import app.ui.view.setTextColorRes

/**
 * Binds a [UsageHistoryTypeItem] to its view holder.
 */
internal class UsageHistoryTypeBinder(
    private val settings: UsageHistoryFragment
) : (BindingAdapter.BindingViewHolder<*>, UsageHistoryTypeItem, Int) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder<*>, item: UsageHistoryTypeItem, position: Int) {
        // The cast throws ClassCastException if the holder was built for another layout binding.
        val binding = viewHolder.binding as UsageHistoryTypeBinding

        with(binding.mtvCardName) {
            text = item.name
            setTextColorRes(settings.highlightColor)
        }

        with(binding.mtvTitle) {
            text = item.title
            setTextColorRes(settings.highlightColor)
        }

        with(binding.mtvDescription) {
            text = item.description
            setTextColorRes(settings.highlightColor)
        }

        with(binding.llSecond) {
            // A text of only whitespace counts as blank, and the second texts are still set below
            // even when the block is hidden.
            visibility = if(item.secondDescription.isBlank() && item.secondTitle.isBlank()) View.GONE else View.VISIBLE
        }

        with(binding.mtvSecondTitle) {
            text = item.secondTitle
            setTextColorRes(settings.highlightColor)
        }

        with(binding.mtvSecondDescription) {
            text = item.secondDescription
            setTextColorRes(settings.highlightColor)
        }
    }
}
