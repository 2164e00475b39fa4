/*
 * Event sent after the view is set up; it makes the view model load the payment page.
 */
package prepayment

import app.ui.base.BaseViewModel

data object Init : BaseViewModel.ViewEvent
