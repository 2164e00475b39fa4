package app.mapping

import app.address.AddressParams
import com.ralrolix.undo.core.models.responses.common.Customer

/**
 * The stored address as the address screens edit it; missing fields become empty strings.
 */
fun Customer.Address.toAddressParams(isRegisteredViaItsMe: Boolean) = AddressParams(
    city = city.orEmpty(),
    zipCode = zipCode.orEmpty(),
    streetBox = streetBox.orEmpty(),
    streetName = streetName.orEmpty(),
    streetNumber = streetNumber.orEmpty(),
    isRegisteredViaItsMe = isRegisteredViaItsMe
)
