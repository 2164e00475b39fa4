/*
 * Checks a whole string against the app's international phone pattern; partial matches fail.
 */
package validation

import app.fragments.PhonePatterns

/**
 * A phone number is valid in its spaced Belgian form, "+32 ___ ______".
 */
object PhoneValidator {
    fun isValid(phone: String): Boolean = PhonePatterns.internationalPhone.matches(phone)
}
