/*
 * Reports whether the app's notifications are currently enabled, checking again on every call.
 */
package app.resources

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class FeatureFlagChecker(private val context: Context) {
    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
