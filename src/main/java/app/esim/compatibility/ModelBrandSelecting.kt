/*
 * Effect asking the fragment to open the model picker at the given position.
 */
package app.esim.compatibility

import app.picker.PickerItem
import app.ui.base.BaseViewModel

data class ModelBrandSelecting(
    val models: List<PickerItem>,
    val selectedPosition: Int,
) : BaseViewModel.ViewEffect
