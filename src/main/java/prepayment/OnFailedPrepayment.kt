/*
 * Event sent when the page URL contains "fail"; it opens the error dialog.
 */
package prepayment

import app.ui.base.BaseViewModel

data object OnFailedPrepayment : BaseViewModel.ViewEvent
