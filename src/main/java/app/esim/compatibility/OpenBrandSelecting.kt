/*
 * Effect asking the fragment to open the brand picker with these items, preselecting
 * selectedPosition.
 */
package app.esim.compatibility

import app.picker.PickerItem
import app.ui.base.BaseViewModel

data class OpenBrandSelecting(
    val brands: List<PickerItem>,
    val selectedPosition: Int,
) : BaseViewModel.ViewEffect
