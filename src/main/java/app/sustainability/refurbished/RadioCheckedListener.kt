/*
 * Sends each change of the radio group to the fragment's view model as TypeSelected. The flag is
 * true only for rbRefurbished, so any other id, including -1 for a cleared group, counts as new.
 */
package app.sustainability.refurbished

import android.widget.RadioGroup
import be.undo.app.R

/**
 * Reports the choice of the radio group: the refurbished option, or the new one.
 */
class RadioCheckedListener(
    private val fragment: RefurbishedBottomSheetFragment,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.viewModel.obtainEvent(
            RefurbishedViewModel.ViewEvent.TypeSelected(checkedId == R.id.rbRefurbished),
        )
    }
}
