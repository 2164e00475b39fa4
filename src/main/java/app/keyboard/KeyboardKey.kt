/*
 * Keys a keyboard view can report: ten digits, backspace, forgot-PIN and biometry.
 */
package app.keyboard

enum class KeyboardKey {
    ZERO, ONE, TWO, THREE, FOUR,
    FIVE, SIX, SEVEN, EIGHT, NINE,
    BACKSPACE,
    FORGOT_PIN, BIOMETRY
}
