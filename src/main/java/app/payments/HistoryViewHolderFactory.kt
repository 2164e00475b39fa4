/*
 * Creates a history view holder by turning the view type back into an InvoiceListItemType and
 * picking the matching binding inflater.
 */
package app.payments

import android.view.ViewGroup
import app.invoices.InvoiceListItem
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object HistoryViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    /**
     * The view type indexes values(), so each typeId from HistoryTypeIdSelector must equal that
     * type's ordinal; an out-of-range value throws ArrayIndexOutOfBoundsException.
     */
    override fun invoke(parent: ViewGroup, viewType: Int) =
        when (InvoiceListItem.InvoiceListItemType.values()[viewType]) {
            InvoiceListItem.InvoiceListItemType.TITLE -> parent.createBindingViewHolder(HistoryTitleInflater)
            InvoiceListItem.InvoiceListItemType.EMPTY -> parent.createBindingViewHolder(EmptyDataTextInflater)
            InvoiceListItem.InvoiceListItemType.DATE -> parent.createBindingViewHolder(HistoryDateInflater)
            InvoiceListItem.InvoiceListItemType.ITEM -> parent.createBindingViewHolder(PaymentHistoryItemInflater)
        }
}
