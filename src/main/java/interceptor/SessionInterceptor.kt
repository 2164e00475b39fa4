/*
 * OkHttp interceptor that adds the stored session token to outgoing requests that do not already
 * carry one.
 */
package interceptor

import api.PreferencesRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session token as x-session-token on a request that carries none.
 */
class SessionInterceptor(private val preferencesRepository: PreferencesRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A non-empty header set by the caller wins, and the repository is not read.
        if (!request.header(HEADER).isNullOrEmpty()) return chain.proceed(request)
        // runBlocking holds this OkHttp thread until the repository returns the token.
        val token = runBlocking { preferencesRepository.getSessionToken() }
        // With a null or empty token, the request goes out unchanged.
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, token).build())
    }

    private companion object {
        const val HEADER = "x-session-token"
    }
}
