/*
 * Suspending callback that logs a failed remote config fetch to Logcat at error level.
 */
package app.session.config

import android.util.Log

internal class SettingsErrorLogger : suspend (String) -> Unit {

    override suspend fun invoke(errorMessage: String) {
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $errorMessage")
    }
}
