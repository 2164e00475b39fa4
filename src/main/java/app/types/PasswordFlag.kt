/*
 * Named password flags that mark login or reset conditions.
 */
package app.types

enum class PasswordFlag {
    ENABLE_LOG_IN_BY_PASSCODE,
    RESET_PASSWORD,
    HAVE_TO_RESET_PASSWORD
}
