/*
 * Forwards each throwable to Sentry's captureException and does nothing else.
 */
package logging

import io.sentry.Sentry

/**
 * Sends a caught throwable to error reporting.
 */
object ErrorLogger {
    fun log(throwable: Throwable) {
        Sentry.captureException(throwable)
    }
}
