/*
 * Request body holding one required order UUID, serialized by Gson under order_uuid.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as b_2

data class StartDeliveryRequest(

    //<editor-fold desc="data">

    @b_2("order_uuid")
    private val orderUuid: String

    //</editor-fold>
)
