/*
 * Fills history rows by switching on the holder's binding type and casting the item to the
 * matching subtype: title, date, history entry or empty text. Strings come from the fragment's
 * resources, and the title colour follows the fragment's toolbar colour. Binding and item type
 * must agree, because each branch casts without checking and a mismatch throws ClassCastException.
 */
package app.payments

import app.binding.HistoryDateItemBinding
import app.binding.HistoryTitleBinding
import app.binding.ItemPaymentHistoryBinding
import app.binding.HistoryEmptyTextBinding
import app.invoices.InvoiceListItem
import app.ui.base.BindingAdapter
import app.ui.ext.DateFormatPreset
import app.ui.ext.format
import app.ui.ext.Formatters.formatPrice
import app.ui.view.setTextColorRes
import be.undo.app.R

/**
 * Binds view holder with [item] for [position]
 */
class HistoryItemBinder(private val fragment: PaymentsMainFragment) :
    (BindingAdapter.BindingViewHolder<*>, InvoiceListItem, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder<*>, item: InvoiceListItem, position: Int) {
        when (val binding = holder.binding) {
            is HistoryTitleBinding -> {
                fragment.apply {
                    binding.tvMain.text = getString(R.string.payments_payments_history)
                    // A green toolbar keeps green for the title and divider; any other toolbar
                    // colour falls back to grey3, so a blue toolbar gives grey3.
                    val titleColor = if (toolbarColor == R.color.green) toolbarColor else R.color.grey3
                    binding.tvMain.setTextColorRes(titleColor)
                    binding.divider.setBackgroundResource(titleColor)
                }
            }
            is HistoryDateItemBinding -> {
                fragment.apply {
                    item as InvoiceListItem.Date
                    // A null date yields an empty label.
                    binding.text.text = item.date?.format(DateFormatPreset.DayMonthYear).orEmpty()
                }
            }
            is ItemPaymentHistoryBinding -> {
                fragment.apply {
                    item as InvoiceListItem.Item
                    binding.tvInvoiceInfo.text =
                        getString(R.string.payments_invoice_to_pay_title, item.invoiceNumber, item.targetMonth)
                    // The price is formatted first and then inserted into the money format string.
                    binding.tvCost.text = getString(R.string.payments_money_format, item.cost.formatPrice())
                }
            }
            is HistoryEmptyTextBinding -> {
                fragment.apply {
                    binding.text.text = getString(R.string.payments_empty_payments_data)
                }
            }
        }
    }
}
