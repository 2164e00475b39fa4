/*
 * Tells AddPromoCodeUseCase how to find the order: onboarding looks it up by login, and an
 * additional SIM brings its uuid.
 */
package promocode

import usecase.Params

sealed class PromoApplyParams(open val promoName: String) : Params {
    data class Onboarding(override val promoName: String) : PromoApplyParams(promoName)
    data class AdditionalSim(override val promoName: String, val orderUuid: String) : PromoApplyParams(promoName)
}
