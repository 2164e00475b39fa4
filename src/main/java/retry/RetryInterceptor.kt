/*
 * OkHttp interceptor that calls chain.proceed in a loop and catches only IOException.
 */
package retry

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Repeats a call that failed with an I/O error, up to maxRetries more times; the last error is
 * rethrown.
 */
class RetryInterceptor(private val maxRetries: Int = 2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                // The post-increment means that with maxRetries 2 the checks see 0, 1 and 2, so
                // there are at most three attempts. A cancelled call stops retrying at once.
                if (attempt++ >= maxRetries || chain.call().isCanceled()) throw e
            }
        }
    }
}
