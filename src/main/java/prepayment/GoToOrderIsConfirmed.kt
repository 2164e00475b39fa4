/*
 * Effect that opens the order-confirmed screen with the email-verified flag.
 */
package prepayment

import app.ui.base.BaseViewModel

data class GoToOrderIsConfirmed(val isEmailVerified: Boolean) : BaseViewModel.ViewEffect
