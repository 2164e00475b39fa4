/*
 * OkHttp interceptor that checks each reply for a 401 and then clears the session and sets the
 * logout flag. The reply itself always goes back unchanged.
 */
package interceptor

import api.PreferencesRepository
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs out (the stored session and passcode are cleared) and marks the session as expired when a
 * reply refuses the token with code 401, either as the HTTP status or as the "code" of the reply body.
 */
class TokenInterceptor(private val preferencesRepository: PreferencesRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody reads a copy, so the caller can still consume the body. A body that is not
        // JSON, or that has no integer code, yields null and causes no logout.
        val code = if (response.code == UNAUTHORIZED) UNAUTHORIZED else runCatching {
            JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string()).asJsonObject.get("code").asInt
        }.getOrNull()
        if (code == UNAUTHORIZED) {
            // The logout blocks this network thread until it finishes, and only then is the flag
            // set.
            runBlocking { preferencesRepository.logout() }
            preferencesRepository.setNeedToLogout()
        }
        return response
    }

    private companion object {
        const val UNAUTHORIZED = 401
    }
}
