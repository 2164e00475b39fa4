/*
 * Holds optional company data and company and shipping addresses; company data defaults to null.
 */
package app.usecases.customer

import account.CompanyDataParams
import app.address.AddressParams
import usecase.Params

data class UpdateBusinessCustomerParams(
    val companyData: CompanyDataParams? = null,
    val companyAddress: AddressParams?,
    val shippingAddress: AddressParams?
) : Params
