/*
 * Holds two anchored regexes for one phone format, spaced or bare digits.
 */
package app.fragments

import patterns.RegexPattern

object PhonePatterns {

    /**
     * Matches, for example, "+32 123 456789", but not the bare "32123456789".
     */
    val internationalPhone = RegexPattern("^\\+32 \\d{3} \\d{6}$")

    val plainPhone = RegexPattern("^32\\d{3}\\d{6}$")
}
