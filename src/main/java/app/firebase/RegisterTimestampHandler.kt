/*
 * Handles a Result by logging an error, or on success by recording the construction-time timestamp
 * on the service. The timestamp is recorded whatever the Boolean value is.
 */
package app.firebase

import domain.Result
import domain.AppError
import com.ralrolix.undo.firebase.FirebaseCloudMessagingService

class RegisterTimestampHandler(
    private val service: FirebaseCloudMessagingService,
    private val timestamp: Long
) : (Result<AppError, Boolean>) -> Unit {
    override fun invoke(result: Result<AppError, Boolean>) =
        result.handle(
            FcmErrorLoggerAlt,
            AssignServiceTime(service, timestamp)
        )
}
