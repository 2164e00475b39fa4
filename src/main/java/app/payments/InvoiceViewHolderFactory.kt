/*
 * Creates invoice view holders, choosing the to-pay or paid inflater from the view type.
 */
package app.payments

import android.view.ViewGroup
import app.invoices.PaymentEntry.PaymentStatus
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object InvoiceViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    /**
     * The view type indexes PaymentStatus.values(), so each status typeId must equal its ordinal
     * or the wrong layout or an exception results.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<*> =
        when (PaymentStatus.values()[viewType]) {
            PaymentStatus.TO_PAY -> parent.createBindingViewHolder(ToPayInvoiceInflater)
            PaymentStatus.PAID -> parent.createBindingViewHolder(PaidInvoiceInflater)
        }
}
