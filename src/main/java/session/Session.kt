/*
 * An enum with a single constant; callers compare against MORE.
 */
package session

/**
 * The place a screen was started from; the More tab starts its view model with MORE.
 */
enum class Session {
    MORE
}
