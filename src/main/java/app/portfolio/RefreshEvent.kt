package app.portfolio

import app.ui.base.BaseViewModel

/**
 * Returns to the previous screen with the current data.
 */
object RefreshEvent: BaseViewModel.ViewEvent
