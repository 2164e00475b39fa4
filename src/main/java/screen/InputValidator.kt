/*
 * Stateless checks for user-entered names and four-digit numeric codes; each returns false, never
 * throwing, on null or malformed input.
 */
package screen

import android.text.TextUtils

object InputValidator {

    @JvmField
    val CODE_RANGE = 1000..9999

    @JvmStatic
    fun isValidName(name: String?): Boolean {
        if (name == null)
            return false

        val trimmed = name.trim()
        if (trimmed.isEmpty() || TextUtils.isDigitsOnly(trimmed))
            return false

        val separators = listOf('.', '-', ' ')
        if (trimmed.any { !separators.contains(it) && !it.isLetterOrDigit() })
            return false

        // Two identical separators in a row are not allowed
        if (trimmed.zipWithNext().any { (a, b) -> a == b && separators.contains(a) })
            return false

        // A name must end in a letter, so "Ann-Marie" passes but "Ann." or "Room 12" fails.
        return trimmed.last().isLetter()
    }

    @JvmStatic
    fun isValidPin(pin: String?): Boolean {
        if (pin.isNullOrBlank() || !TextUtils.isDigitsOnly(pin)) return false
        val value = pin.toIntOrNull() ?: return false
        // Leading zeros parse away: "0999" becomes 999, below CODE_RANGE, so it is rejected.
        return value in CODE_RANGE
    }
}
