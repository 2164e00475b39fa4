/*
 * Event asking to show the buy-addons page (isVisible true) or hide it.
 */
package app.sustainability.event

import app.ui.base.BaseViewModel

data class ChangeBuyAddonsScreenAvailability(val isVisible: Boolean) : BaseViewModel.ViewEvent
