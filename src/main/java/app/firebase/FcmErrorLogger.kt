/*
 * Logs an AppError's throwable at error level under the FCMService tag.
 */
package app.firebase

import domain.AppError
import timber.log.Timber

object FcmErrorLogger : (AppError) -> Unit {
    override fun invoke(error: AppError) = Timber.tag("FCMService").e(error.throwable)
}
