/*
 * Covers removing a promo for an additional SIM, whose order uuid may be null, or for onboarding.
 */
package promocode

import usecase.Params

sealed class PromoUnset : Params {
    data class UnsetAdditionalSim(val orderUuid: String?) : PromoUnset()
    data object UnsetOnboarding : PromoUnset()
}
