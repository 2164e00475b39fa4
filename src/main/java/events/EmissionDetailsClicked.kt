package events

import app.ui.base.BaseViewModel

/**
 * The dashboard's emission details button, sent to the sustainability container.
 */
object EmissionDetailsClicked : BaseViewModel.ViewEvent
