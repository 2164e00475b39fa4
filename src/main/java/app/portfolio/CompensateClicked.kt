/*
 * Event that starts compensation; the flag says whether addons await connecting.
 */
package app.portfolio

import app.ui.base.BaseViewModel

data class CompensateClicked(val areThereAddonsToConnect: Boolean): BaseViewModel.ViewEvent
