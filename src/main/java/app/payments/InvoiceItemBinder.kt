/*
 * Fills invoice rows for to-pay and paid entries, choosing the branch from the holder's binding
 * type and casting the entry to the matching subtype. Titles, descriptions and the pay button take
 * the fragment's toolbar colour. For to-pay entries, the overdue, selected and auto-pay flags set
 * the description and the button. The button gets a PayInvoiceClickListener that sends the payment
 * event to the fragment's view model.
 */
package app.payments

import androidx.core.view.isVisible
import app.binding.ItemInvoicePaidBinding
import app.binding.ItemInvoiceToPayBinding
import app.invoices.PaymentEntry
import app.invoices.PaymentEntry.PaidPayment
import app.invoices.PaymentEntry.ToPayPayment
import app.ui.base.BindingAdapter
import app.ui.ext.Formatters.formatPrice
import app.ui.ext.setBackgroundColorRes
import app.ui.view.setTextColorRes
import be.undo.app.R

/**
 * Binds view holder with [item] for [position]
 */
class InvoiceItemBinder(private val fragment: PaymentsMainFragment) :
    (BindingAdapter.BindingViewHolder<*>, PaymentEntry, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder<*>, item: PaymentEntry, position: Int) {
        when (val binding = holder.binding) {
            is ItemInvoiceToPayBinding -> {
                fragment.apply {
                    item as ToPayPayment
                    binding.tvInvoiceTitle.setTextColorRes(toolbarColor)
                    binding.tvInvoiceDescription.setTextColorRes(toolbarColor)
                    binding.btnPay.setBackgroundColorRes(toolbarColor)

                    binding.tvInvoiceTitle.text =
                        getString(R.string.payments_invoice_to_pay_title, item.invoiceNumber, item.dueDate)
                    // Overdue takes precedence over selected: an entry that is both overdue and
                    // selected shows the unpaid text, and an entry with neither flag shows the
                    // direct debit text.
                    binding.tvInvoiceDescription.text = when {
                        item.isOverdue -> getString(
                            R.string.payments_invoice_unpaid_description,
                            item.payerName
                        )
                        item.isSelected -> getString(
                            R.string.payments_invoice_to_pay_wire_transfer_description,
                            item.payerName
                        )
                        else -> getString(R.string.payments_invoice_to_pay_direct_debit_description, item.payerName)
                    }
                    // The button shows when any of the three flags is set, so an auto-pay entry
                    // that is neither overdue nor selected still shows it.
                    binding.btnPay.isVisible = item.isOverdue or item.isSelected or item.isAutoPay

                    // Auto-pay entries show an in-process label instead of the amount, and
                    // PayInvoiceClickListener ignores clicks on them.
                    binding.btnPay.text = when {
                        item.isAutoPay -> getString(R.string.payments_invoice_in_proccess_description)
                        else -> getString(R.string.payments_invoice_to_pay_cost, item.amount.formatPrice())
                    }
                    // A new listener is attached on every bind, so its 750 ms click guard starts
                    // fresh each time the row is rebound.
                    binding.btnPay.setOnClickListener(PayInvoiceClickListener(item, this))
                }

            }
            is ItemInvoicePaidBinding -> {
                fragment.apply {
                    item as PaidPayment
                    binding.tvInvoiceTitle.setTextColorRes(toolbarColor)
                    binding.tvInvoiceDescription.setTextColorRes(toolbarColor)

                    // Paid rows show the invoice number in the title and the target month in the
                    // description.
                    binding.tvInvoiceTitle.text = getString(R.string.payments_invoice_paid_title, item.invoiceNumber)
                    binding.tvInvoiceDescription.text =
                        getString(R.string.payments_invoice_paid_description, item.targetMonth)
                }
            }
        }
    }
}
