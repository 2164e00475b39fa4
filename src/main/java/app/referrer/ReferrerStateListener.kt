package app.referrer

import android.net.Uri
import android.os.Bundle
import android.os.DeadObjectException
import androidx.biometric.u_2
import com.ralrolix.undo.ui.activity.AttributionCallback
import h.t_2
import qh.q1_2
import timber.log.Timber
import u3.a_2
import u3.b_2

class ReferrerStateListener(
    client: a_2,
    onReferrerReceived: AttributionCallback,
    private val onDisconnected: () -> Unit,
): b_2 {

    private val client: u_2 = client
    private val onReferrerReceived: (String, String, String) -> Unit = onReferrerReceived

    /**
     * Codes follow the install referrer responses noted per branch: 0 OK, 1 SERVICE_UNAVAILABLE, 2
     * FEATURE_NOT_SUPPORTED; any other code is ignored silently.
     */
    override fun a(responseCode: Int) {
        when(responseCode) {
            // FEATURE_NOT_SUPPORTED
            2 -> {
                try {
                    Timber.b("InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED")
                } catch (e: DeadObjectException) {
                    Timber.b("InstallReferrerClient has died :(")
                }
            }
            // OK
            0 -> {
                try {
                    Timber.b("InstallReferrerClient.InstallReferrerResponse.OK")
                    val response: t_2 = client.d()
                    // The referrer is a bare query string, so it is parsed behind a base URL
                    val uri: Uri? = try {
                        // A referrer such as utm_source=a&utm_medium=b yields "a" and "b" from
                        // getQueryParameter; a missing referrer puts the text "null" after the
                        // question mark.
                        Uri.parse("https://referrer.example?${(response.g as Bundle).getString("install_referrer")}")
                    } catch (e: Exception) {
                        // On a parse failure the uri is null and the callback still runs, with all
                        // three values empty.
                        q1_2.c().o("Failed attempt to parse ${(response.g as Bundle).getString("install_referrer")}")
                        null
                    }
                    // Each missing parameter is passed as an empty string, so the callback always
                    // receives three non-null values.
                    onReferrerReceived(
                        uri?.getQueryParameter("utm_source") ?: "",
                        uri?.getQueryParameter("utm_medium") ?: "",
                        uri?.getQueryParameter("utm_campaign") ?: ""
                    )
                } catch (e: DeadObjectException) {
                    Timber.b("InstallReferrerClient has died :(")
                }
            }
            // SERVICE_UNAVAILABLE
            1 -> {
                try {
                    Timber.b("InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE")
                } catch (e: DeadObjectException) {
                    Timber.b("InstallReferrerClient has died :(")
                }
            }
        }
    }

    /**
     * Logs the disconnect and hands it to onDisconnected; no reconnect happens here.
     */
    override fun b() {
        Timber.b("onInstallReferrerServiceDisconnected")
        onDisconnected()
    }
}
