package app.sim

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import stubs.backend.BackendStub

/**
 * A customer of the backend stand-in with one SIM, ordered and paid as the ordering screens would
 * do: an eSIM is then allocated (active), a SIM card only sent out (to be activated by its number).
 */
class ActiveSim(val backend: BackendStub, email: String, eSim: Boolean = true) {
    var token: String = ""
        private set
    val uuid: String

    init {
        token = call("POST", "api/customer/register", """{"email":"$email","password":"Secret123!"}""")
            .getAsJsonObject("response").get("session_uuid").asString
        val offer = call("GET", "api/v1/web-api/public/shop/offer/get-public-offers").getAsJsonArray("response")
            .map { it.asJsonObject }
            .first { !it.getAsJsonObject("internal_details").get("is_old").asBoolean }
        val order = call("POST", "api/order/create", """{"product_list":[{"offer_uuid":"${offer.get("uuid").asString}","type":${if (eSim) 0 else 1}}]}""")
            .getAsJsonObject("response").get("order_uuid").asString
        backend.markPaid(order)
        uuid = call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonArray("order_product")[0].asJsonObject.get("uuid").asString
        if (eSim) call("POST", "api/order/product/allocate", """{"order_product_uuid":"$uuid"}""")
        else call("POST", "api/order/start-delivery", """{"order_uuid":"$order"}""")
    }

    fun call(method: String, path: String, body: String? = null): JsonObject {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        if (token.isNotEmpty()) connection.setRequestProperty("x-session-token", token)
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val reply = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        check(reply.get("status").asBoolean) { "$path: $reply" }
        return reply
    }
}
