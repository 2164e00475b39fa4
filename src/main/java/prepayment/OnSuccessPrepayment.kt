/*
 * Event sent when the page URL contains "success"; it triggers a status check.
 */
package prepayment

import app.ui.base.BaseViewModel

data object OnSuccessPrepayment : BaseViewModel.ViewEvent
