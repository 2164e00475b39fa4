/*
 * Binds one chip item: its text, selected state, text color and a background tinted with the
 * screen's highlight color. Only unselected chips get a ChipClickListener, which reports the
 * chip's position to the view model.
 */
package app.undo.usagehistory

import app.ui.base.BindingAdapter
import app.ui.view.setTextColorRes
import be.undo.app.R
import com.ralrolix.undo.databinding.ItemUsageHistoryChipBinding

class ChipItemBinder(
    private val screen: UsageHistoryFragment
) : (BindingAdapter.BindingViewHolder<*>, ChipItem, Int) -> Unit {

    override fun invoke(
        viewHolder: BindingAdapter.BindingViewHolder<*>,
        item: ChipItem,
        position: Int
    ) {
        // The cast throws if the holder was inflated from another layout; ChipViewHolderFactory
        // supplies chip bindings.
        val binding = viewHolder.binding as ItemUsageHistoryChipBinding

        binding.mtvMain.setTextColorRes(
            if (item.selected) {
                R.color.bg_black
            } else {
                screen.highlightColor
            }
        )

        binding.mtvMain.text = item.text
        binding.mtvMain.isSelected = item.selected

        // If the provider returns no drawable, the background is set to null.
        binding.mtvMain.background =
            screen.drawableProvider.getDrawable(R.drawable.bg_chip_select)?.apply {
                setTint(screen.colorProvider.getColor(screen.highlightColor))
            }

        // Selected chips get no listener; any listener a recycled view was last given is cleared.
        if (!item.selected) {
            binding.mtvMain.setOnClickListener(ChipClickListener(screen, position))
        } else {
            binding.mtvMain.setOnClickListener(null)
        }
    }
}
