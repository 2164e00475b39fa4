/*
 * Effect that shows the payment-failed dialog with the email-verified flag.
 */
package prepayment

import app.ui.base.BaseViewModel

data class ShowPrepaymentFailedErrorDialog(val isEmailVerified: Boolean) : BaseViewModel.ViewEffect
