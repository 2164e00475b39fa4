/*
 * View effect opening the reason picker at a preselected position.
 */
package lorredex

import app.picker.PickerItem
import app.ui.base.BaseViewModel

data class OpenReasonPicker(
        val reasonsList: List<PickerItem>,
        val selectedPosition: Int,
) : BaseViewModel.ViewEffect
