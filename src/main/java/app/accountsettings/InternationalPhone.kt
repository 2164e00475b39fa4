package app.accountsettings

/**
 * The number in international form, with a leading "+".
 */
fun String.toInternationalPhone(): String = if (startsWith("+")) this else "+$this"
