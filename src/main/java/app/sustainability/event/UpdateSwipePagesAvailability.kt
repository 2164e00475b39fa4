/*
 * Event form of the swipe toggle, with the same name as the UI action.
 */
package app.sustainability.event

import app.ui.base.BaseViewModel

data class UpdateSwipePagesAvailability(val isAvailable: Boolean) : BaseViewModel.ViewEvent
