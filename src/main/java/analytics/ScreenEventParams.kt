package analytics

import screen.Screen

/**
 * The screen to report and whether it is a screen view (true) or an event named after the screen.
 */
data class ScreenEventParams(
    val language: Screen,
    val isScreenView: Boolean,
)
