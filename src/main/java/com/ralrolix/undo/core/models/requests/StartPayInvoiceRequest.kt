/*
 * Request body with one referenceNumber and no SerializedName, so Gson's field naming picks its
 * key.
 */
package com.ralrolix.undo.core.models.requests

data class StartPayInvoiceRequest(

    //<editor-fold desc="data">

    private val referenceNumber: String

    //</editor-fold>
)
