/*
 * Groups the personal data, shipping address and address changes, any of which may be null.
 */
package app.usecases.customer

import app.address.AddressParams
import app.personaldata.PersonalDataParams
import usecase.Params

data class UpdateCustomerParams(
    val personalData: PersonalDataParams?,
    val shippingAddress: AddressParams?,
    val address: AddressParams?,
) : Params
