package app.phone

/**
 * The number without the country prefix +32 (or 32), as the SIM screens show it after the fixed
 * "+32 " label.
 */
fun String.formatMsisdnNumberWithoutPrefix(): String = removePrefix("+").removePrefix("32")
