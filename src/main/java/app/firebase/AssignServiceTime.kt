/*
 * Ignores its Boolean and stores the timestamp captured at construction, not the call time, in the
 * service's lastBatteryCheckTime.
 */
package app.firebase

import com.ralrolix.undo.firebase.FirebaseCloudMessagingService

class AssignServiceTime(
    private val service: FirebaseCloudMessagingService,
    private val timestamp: Long
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        service.lastBatteryCheckTime = timestamp
    }
}
