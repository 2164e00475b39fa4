/*
 * Request body pairing one customer product uuid with several option uuids, under snake_case keys.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class AddAddonListRequest(
    @SerializedName("customer_product_uuid") val customerProductUuid: String,
    @SerializedName("option_uuids") val optionUuids: List<String>
)
