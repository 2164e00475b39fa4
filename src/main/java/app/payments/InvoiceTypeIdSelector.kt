/*
 * Gives a payment entry's view type as its status's typeId.
 */
package app.payments

import app.invoices.PaymentEntry

object InvoiceTypeIdSelector : (PaymentEntry) -> Int {
    override fun invoke(item: PaymentEntry): Int = item.status.typeId
}
