/*
 * Inflates the to-pay invoice row binding by delegating to its generated inflate.
 */
package app.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemInvoiceToPayBinding

object ToPayInvoiceInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemInvoiceToPayBinding by ItemInvoiceToPayBinding::inflate
