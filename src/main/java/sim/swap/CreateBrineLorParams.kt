/*
 * Inputs that CreateBrineLorUseCase copies into its BrineLorRequest.
 */
package sim.swap

import usecase.Params

data class CreateBrineLorParams(
    val customerProductUuid: String,
    val isESim: Boolean,
    val reason: String
) : Params
