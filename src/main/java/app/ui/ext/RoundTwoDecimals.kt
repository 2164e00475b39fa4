package app.ui.ext

/**
 * The value rounded to two decimals, both shown when it has any: 9.5 gives "9,50", 10.0 gives
 * "10" ([Formatters.formatRoundTwoDecimals]).
 */
fun Double.roundTwoDecimals(): String = Formatters.formatRoundTwoDecimals(this)
