/*
 * No-op error callback for DefaultResultHandler; it discards the error.
 */
package app.alert.address

import domain.AppError

object IgnoreErrorCallback: (AppError) -> Unit {
    override fun invoke(error: AppError) {
        // Empty callback
    }
}
