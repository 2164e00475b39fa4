/*
 * Turns doubles into strings with a comma decimal separator and no grouping, all through
 * formatNumber. The wrappers fix the rounding (cut toward zero or half-up), the number of decimals
 * and whether trailing zeros are dropped. roundHalfUp and formatThousandths work outside that
 * routine.
 */
package app.ui.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Formatters {

    fun formatCutTwoDecimals(value: Double): String {
        return formatNumber(value, CutOrRound.CUT, 2, true)
    }

    fun formatCutThreeDecimals(value: Double): String {
        return formatNumber(value, CutOrRound.CUT, 3, true)
    }

    fun formatNumber(value: Double, scaleMode: CutOrRound, decimals: Int, trimZero: Boolean): String {

        val formatter = DecimalFormat()
        formatter.isGroupingUsed = false
        formatter.isDecimalSeparatorAlwaysShown = false

        when (scaleMode) {
            CutOrRound.CUT -> {
                // DOWN truncates toward zero: with two decimals, 1.239 gives "1,23" and -1.239
                // gives "-1,23".
                formatter.roundingMode = RoundingMode.DOWN
            }

            // With one decimal, 1.25 gives "1,3".
            CutOrRound.ROUND -> formatter.roundingMode = RoundingMode.HALF_UP
        }

        // A whole value never gets forced fraction digits, so formatRoundTwoDecimals(3.0) gives
        // "3".
        if (!trimZero && value.toInt().toDouble() != value) {
            formatter.minimumFractionDigits = formatter.maximumFractionDigits
        } else {
            formatter.minimumFractionDigits = 0
        }

        formatter.maximumFractionDigits = decimals
        val dfs = DecimalFormatSymbols(Locale.getDefault())
        // The separator is forced to a comma whatever the default locale is, while the other
        // symbols, such as the minus sign, still come from that locale.
        dfs.decimalSeparator = ','
        formatter.decimalFormatSymbols = dfs
        formatter.isDecimalSeparatorAlwaysShown = false

        return formatter.format(value)
    }

    fun formatThousandths(value: Double): String {
        // Scales by 1000 and truncates toward zero: 0.0129 gives "12".
        return (value * 1000).toInt().toString()
    }


    fun roundHalfUp(value: Double): Double {
        // Going through toString rounds the shortest decimal text of the value, so 2.5 gives 3.0
        // and -2.5 gives -3.0.
        return BigDecimal(value.toString()).setScale(0, RoundingMode.HALF_UP).toDouble()
    }
    fun formatRoundTwoDecimals(d: Double): String {
        return formatNumber(d, CutOrRound.ROUND, 2, false)
    }

    fun formatRoundOneDecimal(d: Double): String {
        return  formatNumber(d, CutOrRound.ROUND, 1, true)
    }

    fun formatDecimal(value: Number): String = formatNumber(value.toDouble(), CutOrRound.ROUND, 2, true)

    fun formatKilogramsValue(value: Double): String = formatNumber(value, CutOrRound.ROUND, 2, true)

    fun formatKilograms(value: Double): String = formatNumber(value, CutOrRound.ROUND, 2, true)

    fun toDouble(value: Number): Double = value.toDouble()

    /**
     * A price in euros with at most two decimals: 9.5 gives "9,5", 10.0 gives "10".
     */
    fun formatPrice(value: Double): String = formatNumber(value, CutOrRound.ROUND, 2, true)

    @JvmName("formatPriceOf")
    fun Double.formatPrice(): String = formatPrice(this)

}
