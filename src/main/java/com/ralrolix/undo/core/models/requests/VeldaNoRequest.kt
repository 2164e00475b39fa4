/*
 * Pairs a customer product UUID with an offer UUID, and Gson writes both under snake_case keys.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as JsonKey

data class VeldaNoRequest(
    @JsonKey("customer_product_uuid")
    val productUuid: String,
    @JsonKey("offer_uuid")
    val offerUuid: String
)
