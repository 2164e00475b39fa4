/*
 * Carries the optional selected offer into the available-offers lookup.
 */
package app.offers

import usecase.Params

data class AvailableOffersParams(val selectedOffer: String?): Params
