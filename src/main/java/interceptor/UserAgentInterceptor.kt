/*
 * Overwrites any User-Agent on every request with "Android <release>; <model>", taken from Build.
 */
package interceptor

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the platform, its version and the device model in the User-Agent header.
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}")
                .build()
        )
}
