/*
 * Models the reply to starting an invoice payment, nesting the invoice intent's client secret
 * under response; every field is declared non-null.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName

data class StartPayInvoiceResponse(
    val status: Boolean,
    val code: Int,
    val response: Response
) {
    data class Response(
        @SerializedName("invoice_intent")
        val invoiceIntent: InvoiceIntent
    )

    data class InvoiceIntent(
        @SerializedName("client_secret")
        val clientSecret: String
    )
}
