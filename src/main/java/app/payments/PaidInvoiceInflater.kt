/*
 * Inflates the paid invoice row binding by delegating to its generated inflate.
 */
package app.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemInvoicePaidBinding

object PaidInvoiceInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemInvoicePaidBinding by ItemInvoicePaidBinding::inflate
