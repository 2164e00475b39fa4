package events

import app.ui.base.BaseViewModel

/**
 * The dashboard's "get extra kg" button, sent to the sustainability container, which turns to
 * the add-ons page.
 */
object PortfolioDetailsClicked : BaseViewModel.ViewEvent
