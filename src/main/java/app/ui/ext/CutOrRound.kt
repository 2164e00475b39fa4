/*
 * A two-way choice between cutting and rounding.
 */
package app.ui.ext

enum class CutOrRound { CUT, ROUND }
