/*
 * Input pairing a customer with whether that customer has a SIM card.
 */
package app.usecases.customer

import usecase.Params
import com.ralrolix.undo.core.models.responses.common.Customer

data class CustomerParams(
    val customer: Customer,
    val hasSimCard: Boolean,
) : Params
