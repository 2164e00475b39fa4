package app.sustainability.events

import app.ui.base.BaseViewModel

/**
 * Asks the dashboard to load the carbon status again from the server; one shared instance
 * serves every request.
 */
object DismissErrorClicked : BaseViewModel.ViewEvent
