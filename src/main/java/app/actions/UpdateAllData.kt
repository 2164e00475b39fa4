/*
 * Event requesting a full data refresh, carrying the addons-to-connect flag.
 */
package app.actions

import app.ui.base.BaseViewModel.ViewEvent

data class UpdateAllData(val areThereAddonsToConnect: Boolean) : ViewEvent
