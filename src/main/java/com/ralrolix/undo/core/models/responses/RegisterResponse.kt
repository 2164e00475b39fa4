/*
 * Models a registration reply whose optional payload bundles the customer, session UUID, device
 * record and whether the customer already existed; snake_case keys map through SerializedName.
 */
package com.ralrolix.undo.core.models.responses

import com.ralrolix.undo.core.models.responses.common.Customer
import com.ralrolix.undo.core.models.responses.common.CustomerDevice
import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    val status: Boolean,
    val code: Int,
    val response: Data?
) {

    data class Data(
        val customer: Customer?,
        @SerializedName("session_uuid")
        val sessionUuid: String?,
        @SerializedName("customer_device")
        val customerDevice: CustomerDevice?,
        @SerializedName("customer_exists")
        val customerExists: Boolean?
    )
}
