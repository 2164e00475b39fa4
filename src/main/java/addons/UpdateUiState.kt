/*
 * Action that updates the addon list and whether the continue button is enabled.
 */
package addons

import addons2.RecycleAddon
import app.ui.base.BaseViewModel.ViewAction

data class UpdateUiState(
    val addons: List<RecycleAddon>,
    val isContinueButtonEnabled: Boolean,
) : ViewAction
