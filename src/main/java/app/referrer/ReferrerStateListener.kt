/*
 * Receives the result of connecting to the install referrer service. On success it reads the
 * referrer string, extracts its utm_source, utm_medium and utm_campaign values and passes them to
 * a callback. Other response codes are only logged, and any code other than 0, 1 or 2 is ignored.
 * A service disconnect is logged and forwarded to the onDisconnected lambda; the listener does not
 * reconnect by itself.
 */
package app.referrer

import android.net.Uri
import android.os.Bundle
import android.os.DeadObjectException
import com.android.installreferrer.api.InstallReferrerClient
import com.ralrolix.undo.ui.activity.AttributionCallback
import com.android.installreferrer.api.ReferrerDetails
import io.sentry.Sentry
import timber.log.Timber
import com.android.installreferrer.api.InstallReferrerStateListener

class ReferrerStateListener(
    client: InstallReferrerClient,
    onReferrerReceived: AttributionCallback,
    private val onDisconnected: () -> Unit,
): InstallReferrerStateListener {

    private val client: InstallReferrerClient = client
    /**
     * The AttributionCallback is held as a plain three-string function taking source, medium and
     * campaign, in that order.
     */
    private val onReferrerReceived: (String, String, String) -> Unit = onReferrerReceived

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when(responseCode) {
            // FEATURE_NOT_SUPPORTED
            2 -> {
                try {
                    Timber.d("InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED")
                } catch (e: DeadObjectException) {
                    Timber.d("InstallReferrerClient has died :(")
                }
            }
            // OK
            0 -> {
                try {
                    Timber.d("InstallReferrerClient.InstallReferrerResponse.OK")
                    // Reading installReferrer calls the referrer service; a DeadObjectException
                    // here skips the callback entirely.
                    val response: ReferrerDetails = client.installReferrer
                    // The referrer is a bare query string, so it is parsed behind a base URL
                    val uri: Uri? = try {
                        Uri.parse("https://referrer.example?${response.installReferrer}")
                    } catch (e: Exception) {
                        // Reports the raw referrer text to Sentry, then continues with a null Uri.
                        Sentry.getCurrentHub().captureMessage("Failed attempt to parse ${response.installReferrer}")
                        null
                    }
                    // Missing parameters, or a failed parse, are passed as empty strings; for
                    // example, the referrer utm_source=x&utm_medium=y gives (x, y, "").
                    onReferrerReceived(
                        uri?.getQueryParameter("utm_source") ?: "",
                        uri?.getQueryParameter("utm_medium") ?: "",
                        uri?.getQueryParameter("utm_campaign") ?: ""
                    )
                } catch (e: DeadObjectException) {
                    Timber.d("InstallReferrerClient has died :(")
                }
            }
            // SERVICE_UNAVAILABLE
            1 -> {
                try {
                    Timber.d("InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE")
                } catch (e: DeadObjectException) {
                    Timber.d("InstallReferrerClient has died :(")
                }
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        Timber.d("onInstallReferrerServiceDisconnected")
        onDisconnected()
    }
}
