/*
 * Carries the promo code that CheckPromoCodeUseCase sends to the backend.
 */
package promocode

import usecase.Params

data class CheckPromoCodeParams(val promoCode: String) : Params
