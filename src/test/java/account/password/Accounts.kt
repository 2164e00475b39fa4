/*
 * Talks to BackendStub over plain HttpURLConnection. call sends one JSON request, with an optional
 * body and session-token header, and parses the reply as a JSON object. register is a POST to the
 * registration path that keeps only the reply's response object.
 */
package account.password

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import stubs.backend.BackendStub

/**
 * Calls the backend stand-in the way another device would, for the sign-in tests' starting state.
 */
object Accounts {
    /** Registers a customer and returns the reply's response object (with its session token). */
    fun register(backend: BackendStub, email: String, password: String): JsonObject =
        call(backend, "POST", "api/customer/register", """{"email":"$email","password":"$password"}""")
            .getAsJsonObject("response")

    fun call(backend: BackendStub, method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        // The paths carry no leading slash, so baseUrl must end with one.
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        if (token != null) connection.setRequestProperty("x-session-token", token)
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading inputStream sends the request. A non-2xx reply throws IOException here, and a
        // reply that is not a JSON object fails at asJsonObject.
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }
}
