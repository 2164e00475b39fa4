/*
 * Inflates the payment history entry binding by delegating to its generated inflate.
 */
package app.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemPaymentHistoryBinding

object PaymentHistoryItemInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemPaymentHistoryBinding by ItemPaymentHistoryBinding::inflate
