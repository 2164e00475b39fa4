/*
 * Request body naming one customer product and one option uuid, in snake_case keys.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class ChangeAddonRequest(
    @SerializedName("customer_product_uuid") val customerProductUuid: String,
    @SerializedName("option_uuid") val optionUuid: String
)
