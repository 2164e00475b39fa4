/*
 * Logs an AppError's throwable under the FCMService tag, just like FcmErrorLogger.
 */
package app.firebase

import domain.AppError
import timber.log.Timber

object FcmErrorLoggerAlt : (AppError) -> Unit {
    override fun invoke(error: AppError) = Timber.tag("FCMService").e(error.throwable)
}
