package app.firebase

import app.result.Result
import com.ralrolix.undo.firebase.FirebaseCloudMessagingService

/**
 * Stores the timestamp on the service on success, while errors are only logged and leave
 * lastBatteryCheckTime unchanged.
 */
class RegisterTimestampHandler(
    private val service: FirebaseCloudMessagingService,
    private val timestamp: Long
) : (Result) -> Unit {
    override fun invoke(result: Result) =
        result.handle(
            FcmErrorLoggerAlt,
            AssignServiceTime(service, timestamp)
        )
}
