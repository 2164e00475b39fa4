/*
 * Module-internal event for a compensate click, carrying the addons-to-connect flag.
 */
package app.actions

import app.ui.base.BaseViewModel.ViewEvent

internal data class CompensateClicked(val areThereAddonsToConnect: Boolean) : ViewEvent
