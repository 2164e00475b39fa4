/*
 * Holds the code and description a successful promo check returns.
 */
package promocode

data class CheckPromoCodeResult(val promoName: String, val promoDescription: String)
