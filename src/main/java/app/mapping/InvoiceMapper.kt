/*
 * Converts an invoice list response into payment entries and into a dated invoice timeline. Both
 * walk the response entries in order and share formatBillingCycle, which names a billing cycle by
 * the month of its period's midpoint. Missing fields fall back to empty strings, zero amounts or
 * other ids, so every entry still yields output.
 */
package app.mapping

import app.invoices.InvoiceListItem
import app.invoices.PaymentEntry
import app.ui.ext.DateFormatPreset
import app.ui.ext.format
import app.ui.ext.parseDate
import app.ui.ext.parseDateTime
import com.ralrolix.undo.core.models.responses.InvoiceListResponse
import ids.IdGenerator
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

fun InvoiceListResponse.toInvoiceItems(
    isPaperNotPaid: Boolean,
): List<PaymentEntry> = when {
    // With no invoices, one paid entry is shown whose invoiceNumber holds this month's name and
    // targetMonth next month's name; on 15 March they come from 1 March and 1 April.
    response.isEmpty() -> {
        val fromDate = LocalDate.now().with(TemporalAdjusters.firstDayOfMonth())
        val fromMonth = fromDate.format(DateFormatPreset.MonthName) ?: ""

        val tillDate = LocalDate.now()
            .plusMonths(1)
            .with(TemporalAdjusters.firstDayOfMonth())
        val tillMonth = tillDate.format(DateFormatPreset.MonthName) ?: ""

        listOf(
            PaymentEntry.PaidPayment(
                invoiceNumber = fromMonth,
                targetMonth = tillMonth,
            )
        )
    }
    else -> {
        response.mapIndexed { i, r ->
            val createdDate = r.createdDate?.parseDate()

            // A missing id falls back to the list index, payerName carries the formatted creation
            // date, and the entry counts as overdue when its due date is missing or already past.
            PaymentEntry.ToPayPayment(
                id = r.id ?: i.toLong(),
                invoiceNumber = r.referenceNumber ?: "",

                payerName = createdDate?.format(DateFormatPreset.DayMonthYear) ?: "",
                targetMonth = r.billingCycleExecution?.formatBillingCycle() ?: "",

                dueDate = r.dueDate?.parseDate()?.format(DateFormatPreset.DayMonthYear) ?: "",
                isOverdue = r.dueDate?.parseDate().let { date ->
                    if (date == null || LocalDate.now() > date) true else false
                },

                amount = r.openAmount ?: 0.0,
                isAutoPay = r.isPending ?: false,
                isSelected = isPaperNotPaid
            )
        }
    }
}

fun InvoiceListResponse.BillingCycleExecution.formatBillingCycle(): String {
    val periodStart = periodStart?.parseDateTime()?.toLocalDate()
    val periodEnd = periodEnd?.parseDateTime()?.toLocalDate()

    // Both ends must be present, or the cycle has no name.
    return if (periodStart == null || periodEnd == null) "" else {
        // Ordering the ends first makes swapped input give the same result; 20 Jan to 19 Feb spans
        // 30 days, the midpoint is 4 Feb, so February's name is returned.
        val from = if (periodStart.isBefore(periodEnd)) periodStart else periodEnd
        val till = if (periodStart.isBefore(periodEnd)) periodEnd else periodStart

        val days = java.time.temporal.ChronoUnit.DAYS.between(from, till)
        val middleDate = from.plusDays(days / 2)
        middleDate.format(DateFormatPreset.MonthName) ?: ""
    }
}

/**
 * The timeline starts with a title row, then either one empty marker or, per invoice, a date row
 * followed by its item row.
 */
fun InvoiceListResponse.toInvoiceTimeline() = mutableListOf<InvoiceListItem>().apply {
    add(InvoiceListItem.Title())

    if (response.isEmpty()) {
        this += InvoiceListItem.Empty
    } else {
        response.forEach { r ->
            val date = r.closeDate?.parseDateTime()?.toLocalDate()

            this += InvoiceListItem.Date(
                id = IdGenerator.next(),
                when (date) {
                    null -> null
                    else -> date
                }
            )

            this += InvoiceListItem.Item(
                id = r.id ?: IdGenerator.next(),
                invoiceNumber = r.referenceNumber ?: "",

                targetMonth = r.billingCycleExecution
                    ?.formatBillingCycle()
                    ?: "",
                cost = r.amount ?: 0.0
            )
        }
    }
}.toList()
