/*
 * Request body pairing a customer product UUID, sent as customer_product_uuid, with an integer
 * type and a reason.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as b_2

data class BrineLorRequest(

    //<editor-fold desc="Data">

    @b_2("customer_product_uuid")
    private val customerProductUuid: String,

    private val type: Int,

    private val reason: String

    //</editor-fold>
)
