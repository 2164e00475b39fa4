/*
 * Request body with one nullable order UUID, serialized by Gson under the key order_uuid.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as b_2

data class RemovePromoCodeRequest(

    //<editor-fold desc="Data">

    @b_2("order_uuid")
    private val orderUuid: String?

    //</editor-fold>
)
