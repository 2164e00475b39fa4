/*
 * Deletes all whitespace and uppercases, so " ab 12\n" becomes "AB12".
 */
package ui.promocode

import java.util.regex.Pattern

object PromoCodeNormalizer : (String) -> String {
    override fun invoke(input: String): String {
        return input.replace(Pattern.compile("\\s+").toRegex(), "").uppercase()
    }
}
