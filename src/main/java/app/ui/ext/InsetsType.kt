/*
 * Chooses whether system-bar insets are applied as padding or as margins.
 */
package app.ui.ext

enum class InsetsType { PADDING, MARGIN }
