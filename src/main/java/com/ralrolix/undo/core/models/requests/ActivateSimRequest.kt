/*
 * Request body: uuid goes out as order_product_uuid, and nsce may be null.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class ActivateSimRequest(
    @SerializedName("order_product_uuid") val uuid: String,
    val nsce: String?
)
