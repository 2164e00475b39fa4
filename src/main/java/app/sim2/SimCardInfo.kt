/*
 * Holds the four usage figures for a SIM card with its addons and spending limit uuid.
 */
package app.sim2

import addons2.Addon

data class SimCardInfo(val gb: SimCardInfoItem,
                       val min: SimCardInfoItem,
                       val sms: SimCardInfoItem,
                       val kg: SimCardInfoItem,
                       var addons: List<Addon>?,
                       val spendingLimitUuid: String) {
    companion object {
        /**
         * Copies every other field from d unchanged, including the same addons list reference, and
         * swaps in kg.
         */
        @JvmStatic
        fun withKg(d: SimCardInfo, kg: SimCardInfoItem): SimCardInfo {
            return SimCardInfo(d.gb, d.min, d.sms, kg, d.addons, d.spendingLimitUuid)
        }
    }
}
