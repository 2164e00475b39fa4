/*
 * Personal counterpart of the business request: reuses Customer.PersonalData and two
 * Customer.Address values, nested under personal_data, personal_address and shipping_address.
 */
package com.ralrolix.undo.core.models.requests

import com.ralrolix.undo.core.models.responses.common.Customer
import com.google.gson.annotations.SerializedName

data class ChangeCustomerRequest(
    @SerializedName("personal_data") val personalData: Customer.PersonalData,
    @SerializedName("personal_address") val personalAddress: Customer.Address,
    @SerializedName("shipping_address") val shippingAddress: Customer.Address
)
