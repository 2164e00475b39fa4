package app.offers

import y4.Params

/**
 * A null selectedOffer means no offer is preselected when mapping.
 */
data class AvailableOffersParams(val selectedOffer: String?): Params
