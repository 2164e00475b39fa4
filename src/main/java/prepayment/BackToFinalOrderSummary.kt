/*
 * Effect that sends the screen back to the final order summary.
 */
package prepayment

import app.ui.base.BaseViewModel

data class BackToFinalOrderSummary(val isEmailVerified: Boolean) : BaseViewModel.ViewEffect
