/*
 * Request body sending promoName under the key promo, along with order_uuid.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class AddPromoCodeRequest(
    @SerializedName("promo") val promoName: String,
    @SerializedName("order_uuid") val orderUuid: String
)
