/*
 * Request body reusing Customer response types: company data, company address and shipping
 * address, each nested under its own snake_case key.
 */
package com.ralrolix.undo.core.models.requests

import com.ralrolix.undo.core.models.responses.common.Customer
import com.google.gson.annotations.SerializedName

data class ChangeBusinessCustomerRequest(
    @SerializedName("company_data") val companyData: Customer.CompanyData,
    @SerializedName("company_address") val companyAddress: Customer.Address,
    @SerializedName("shipping_address") val shippingAddress: Customer.Address
)
