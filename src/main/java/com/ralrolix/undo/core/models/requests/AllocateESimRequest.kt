/*
 * Request body carrying only the order product uuid, sent as order_product_uuid.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class AllocateESimRequest(
    @SerializedName("order_product_uuid") val orderProductUuid: String,
)
