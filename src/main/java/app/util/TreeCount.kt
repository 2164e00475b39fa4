package app.util

/**
 * A customer's tree total as the whole trees shown: the fraction is cut, so 12.7 gives 12.
 */
fun Double.toTreeCount(): Int = toInt()
