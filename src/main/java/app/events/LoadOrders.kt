package app.events

import app.ui.base.BaseViewModel

/**
 * The order list screen's view is created: the basket is loaded.
 */
object LoadOrders : BaseViewModel.ViewEvent
