/*
 * percentUsed truncates, so current 2.5 of max 4 gives 62, not 63.
 */
package app.sim2

data class SimCardInfoItem(val current: Double, val max: Int) {
    fun percentUsed(isUnlimited: Boolean): Int {
        if (isUnlimited) {
            return 100
        } else {
            return (current / max * 100).toInt()
        }
    }
}
