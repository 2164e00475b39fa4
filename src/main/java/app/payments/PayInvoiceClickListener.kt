/*
 * Click listener for a to-pay invoice that sends StartPayInvoice to the fragment's view model,
 * ignoring auto-pay invoices and repeat clicks within 750 ms.
 */
package app.payments

import android.view.View
import app.invoices.PaymentEntry

/**
 * Handles to pay invoice item click event
 */
class PayInvoiceClickListener(private val invoice: PaymentEntry, private val fragment: PaymentsMainFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // With a click accepted at time t, a click at t+500 ms is dropped and one at t+800 ms
        // passes; the initial zero lets the first click through.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            // The entry must be a ToPayPayment or the cast throws; its targetMonth is sent as the
            // invoice date.
            if (!(invoice as PaymentEntry.ToPayPayment).isAutoPay) {
                fragment.viewModel.onViewEvent(
                    StartPayInvoice(
                        invoice.invoiceNumber,
                        invoice.targetMonth,
                        invoice.amount
                    )
                )
            }
        }
    }
}
