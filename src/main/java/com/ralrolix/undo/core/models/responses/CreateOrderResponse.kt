/*
 * Carries the order reply; status and code stay private, so only the nullable details, with the
 * order_uuid key, can be read.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as JsonName

data class CreateOrderResponse(
    private val status: Boolean,
    private val code: Int,
    val response: Details?
) {
    data class Details(
        @JsonName("order_uuid")
        val orderUuid: String?
    )
}
