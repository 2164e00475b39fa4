/*
 * Request body carrying only the order uuid, serialized under order_uuid.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @SerializedName("order_uuid") val orderUuid: String
)
