/*
 * View event for the compensate action, carrying only the addon-connection flag.
 */
package app.sustainability.events

import app.ui.base.BaseViewModel

data class CompensateClicked(
    val areThereAddonsToConnect: Boolean,
) : BaseViewModel.ViewEvent
