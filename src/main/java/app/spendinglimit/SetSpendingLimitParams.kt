/*
 * Carries the product and an optional limit identifier for one request.
 */
package app.spendinglimit

import usecase.Params

data class SetSpendingLimitParams(
    val productUuid: String,
    val limitUuid: String?
) : Params
