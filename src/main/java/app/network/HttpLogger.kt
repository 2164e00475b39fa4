/*
 * Forwards each OkHttp log line to Timber at debug level.
 */
package app.network

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Writes the HTTP log lines to the debug log.
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Nothing appears unless a Timber tree is planted.
        Timber.d(message)
    }
}
