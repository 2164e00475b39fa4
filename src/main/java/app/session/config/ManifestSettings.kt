/*
 * Reads session settings from the app manifest's meta-data, loaded once at construction, and
 * returns each as null when its key is absent, so unset differs from false or zero. updateSettings
 * does nothing, since nothing is fetched.
 */
package app.session.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ManifestSettings(context: Context) : SettingsProvider {

    private val metadata: Bundle = context.packageManager.run {
        getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            ?: Bundle.EMPTY
    }

    override suspend fun updateSettings() {
        // No-op
    }

    override val samplingRate: Double?
        get() =
            (if (metadata.containsKey("firebase_sessions_sampling_rate")) {
                metadata.getDouble("firebase_sessions_sampling_rate")
            } else {
                null
            })

    override val sessionEnabled: Boolean?
        get() =
            (if (metadata.containsKey("firebase_sessions_enabled")) {
                metadata.getBoolean("firebase_sessions_enabled")
            } else {
                null
            })

    override val sessionRestartTimeout: Duration?
        get() =
            (if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
                // The stored integer is taken as seconds, so 1800 becomes a 30-minute Duration.
                metadata.getInt("firebase_sessions_sessions_restart_timeout")
                    .toDuration(DurationUnit.SECONDS)
            } else {
                null
            })
}
