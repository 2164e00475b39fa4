package app.payments

import app.binding.ItemHistoryDateBinding
import app.binding.ItemHistoryTitleBinding
import app.binding.ItemPaymentHistoryBinding
import app.binding.ItemHistoryEmptyDataTextBinding
import app.invoices.InvoiceListItem
import app.invoices.InvoiceListItem.DateItem
import app.invoices.InvoiceListItem.InvoiceItem
import app.ui.base.BindingAdapter
import app.ui.ext.DateFormatPreset
import app.ui.ext.format
import app.ui.ext.formatAmount
import app.ui.view.setTextColorRes
import be.undo.app.R

/**
 * Binds view holder with [item] for [position]
 */
class HistoryItemBinder(private val fragment: PaymentsMainFragment) :
    (BindingAdapter.BindingViewHolder, InvoiceListItem, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, item: InvoiceListItem, position: Int) {
        when (val binding = holder.binding) {
            is ItemHistoryTitleBinding -> {
                fragment.apply {
                    binding.mtvMain.text = getString(R.string.payments_payments_history)
                    // Only a green toolbar colours the title; any other toolbar colour falls back
                    // to grey3.
                    val titleColor = if (toolbarColor == R.color.green) toolbarColor else R.color.grey3
                    binding.mtvMain.setTextColorRes(titleColor)
                    // The divider uses the same colour resource as the title text.
                    binding.divider.setBackgroundResource(titleColor)
                }
            }
            is ItemHistoryDateBinding -> {
                fragment.apply {
                    // Throws ClassCastException if a non-DateItem reaches a date row.
                    item as DateItem
                    // A null date shows empty text instead of failing.
                    binding.text.text = item.date?.format(DateFormatPreset.DayMonthYear).orEmpty()
                }
            }
            is ItemPaymentHistoryBinding -> {
                fragment.apply {
                    // Reuses the to-pay title format, with the target month in place of the due
                    // date.
                    item as InvoiceItem
                    binding.tvInvoiceInfo.text =
                        getString(R.string.payments_invoice_to_pay_title, item.invoiceNumber, item.targetMonth)
                    binding.tvCost.text = getString(R.string.payments_money_format, item.cost.formatAmount())
                }
            }
            is ItemHistoryEmptyDataTextBinding -> {
                fragment.apply {
                    binding.text.text = getString(R.string.payments_empty_payments_data)
                }
            }
        }
    }
}
