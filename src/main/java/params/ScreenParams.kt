package params

/**
 * Parameters that a screen hands to the use cases that load it.
 */
interface ScreenParams
