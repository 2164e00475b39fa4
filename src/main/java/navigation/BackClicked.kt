package navigation

import app.ui.base.BaseViewModel

/**
 * Back pressed on a page of the sustainability pager, sent to its container.
 */
object BackClicked : BaseViewModel.ViewEvent
