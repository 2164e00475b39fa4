/*
 * Carries the product, offer and tariff name used by VeldaNoUseCase.
 */
package app.domain.tariff

import usecase.Params

data class VeldaNoParams(
    val productUuid: String,
    val offerUuid: String,
    val tariffName: String,
) : Params
