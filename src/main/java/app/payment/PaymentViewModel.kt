/*
 * View model holding only the URL it was constructed with.
 */
package app.payment

import app.ui.base.BaseViewModel

class PaymentViewModel(
    val url: String
) : BaseViewModel()
