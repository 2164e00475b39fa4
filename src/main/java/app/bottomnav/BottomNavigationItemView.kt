/*
 * Shows one bottom-bar entry as an icon and a title inflated through a binding. bind applies the
 * entry's id, resources and colour animators, and the selected state drives both the colour
 * animation and whether the title is shown.
 */
package app.bottomnav

import android.animation.StateListAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.ItemBottomNavigationBarBinding

internal class BottomNavigationItemView(context: Context) : LinearLayout(context, null) {

    private val binding = ItemBottomNavigationBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both colours are read from resources on first use and then cached.
     */
    private val selectedColor by lazy(BackgroundColorProvider(this))
    private val unselectedColor by lazy(GreyColorProvider(this))

    fun bind(item: BottomNavigationItem) = with(binding) {
        id = item.id
        isEnabled = true

        title.setText(item.titleRes)
        title.setTextColor(selectedColor)
        title.stateListAnimator = StateListAnimator().apply {
            addState(intArrayOf(android.R.attr.state_selected), title.createTextColorAnimator(unselectedColor, selectedColor))
            // The empty state set matches every state, so it has to follow the selected entry,
            // because a StateListAnimator takes the first entry that matches.
            addState(intArrayOf(), title.createTextColorAnimator(selectedColor, unselectedColor))
        }
        // Makes the animator move the colour to the one that fits the current state.
        title.refreshDrawableState()
        icon.setImageResource(item.drawableRes)
        icon.stateListAnimator = StateListAnimator().apply {
            addState(intArrayOf(android.R.attr.state_selected), icon.createImageTintAnimator(unselectedColor, selectedColor))
            addState(intArrayOf(), icon.createImageTintAnimator(selectedColor, unselectedColor))
        }
        icon.refreshDrawableState()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Disabling also clears the selection, and through setSelected this hides the title.
        if (!enabled && isSelected) isSelected = false
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // GONE takes the title's space out of the layout when the item is not selected.
        if (selected)
            binding.title.visibility = View.VISIBLE else
            binding.title.visibility = View.GONE
    }
}
