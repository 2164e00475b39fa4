/*
 * Request body naming a customer product and a network service, plus a Boolean value.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class ChangeNetworkServiceRequest(
    @SerializedName("customer_product_uuid") val productUuid: String,
    @SerializedName("network_service") val networkService: String,
    val value: Boolean
)
