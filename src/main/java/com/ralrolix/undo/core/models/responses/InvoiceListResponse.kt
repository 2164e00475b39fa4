/*
 * Gson model of an invoice list reply: a status and code envelope whose response holds invoices,
 * each with an optional billing cycle execution giving its period bounds.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as JsonName

data class InvoiceListResponse(
    val status: Boolean,
    val code: Int,
    val response: List<Invoice>,
) {

    /**
     * Every field is nullable, so keys absent from the JSON stay null; dates are kept as raw
     * strings, and only isPending has an explicit key, is_pending.
     */
    data class Invoice(
        val id: Long?,
        val clientName: String?,
        val customerEmail: String?,
        val referenceNumber: String?,
        val createdDate: String?,
        val closeDate: String?,
        val dueDate: String?,
        val netAmount: Double?,
        val taxAmount: Double?,
        val amount: Double?,
        val openAmount: Double?,
        val previousDue: Double?,
        val previousPaid: Double?,
        val grandTotal: Double?,
        @JsonName("is_pending") val isPending: Boolean?,
        val billingCycleExecution: BillingCycleExecution?,

    )

    data class BillingCycleExecution(
        val id: Long?,
        val periodStart: String?,
        val periodEnd: String?,
    )

}
