/*
 * Event carrying a list of RecycleAddon items to the view model.
 */
package app.sustainability.event

import addons2.RecycleAddon
import app.ui.base.BaseViewModel

data class UpdateAddons(val addons: List<RecycleAddon>) : BaseViewModel.ViewEvent
