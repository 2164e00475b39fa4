package app.order.screen

import app.ui.base.BaseViewModel

/**
 * Navigate to the available offers screen.
 *
 * @param isRegisteredViaItsMe whether the customer registered via itsme
 */
data class GoToAvailableOffersScreen(val isRegisteredViaItsMe: Boolean) : BaseViewModel.ViewEffect
