/*
 * Holds a discount and duration as plain whole numbers.
 */
package app.sim2

data class PromoCodeInfo(val discount: Int,
                         val duration: Int)
