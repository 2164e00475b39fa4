/*
 * Gives a history item's view type as its item type's typeId.
 */
package app.payments

import app.invoices.InvoiceListItem

object HistoryTypeIdSelector : (InvoiceListItem) -> Int {
    override fun invoke(item: InvoiceListItem): Int = item.type.typeId
}
