/*
 * Models payment rows that are either still to pay, with due date, payer, amount and flags, or
 * already paid with only an invoice number and month. status tells the two apart, and its typeId
 * is 0 or 1.
 */
package app.invoices

import app.ui.base.Identifiable

sealed class PaymentEntry(
    val status: PaymentStatus
) : Identifiable {

    class ToPayPayment(
        override val id: Long,
        val invoiceNumber: String,
        val targetMonth: String,
        val dueDate: String,
        val payerName: String,
        val amount: Double,
        val isOverdue: Boolean,
        val isAutoPay: Boolean,
        val isSelected: Boolean
    ) : PaymentEntry(PaymentStatus.TO_PAY)

    class PaidPayment(
        val invoiceNumber: String,
        val targetMonth: String
    ) : PaymentEntry(PaymentStatus.PAID) {

        /**
         * Every paid row reports id 0, so ids alone never tell paid rows apart.
         */
        override val id: Long
            get() = 0L
    }

    enum class PaymentStatus(val typeId: Int) {

        TO_PAY(0),
        PAID(1)
    }
}
