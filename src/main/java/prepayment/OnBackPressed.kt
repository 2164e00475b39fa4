/*
 * Event for back navigation, which always leads to the order summary.
 */
package prepayment

import app.ui.base.BaseViewModel

data object OnBackPressed : BaseViewModel.ViewEvent
