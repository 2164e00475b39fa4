/*
 * Creates the main notification channel at default importance. Returns without effect below
 * Android O, where channels do not exist, or when no NotificationManager is available.
 */
package app.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

fun Context.createMainChannel() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val nm = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
    nm.createNotificationChannel(
        NotificationChannel("main_channel", "UNDO", NotificationManager.IMPORTANCE_DEFAULT)
    )
}
