/*
 * ActiveSim sets up a customer in BackendStub by calling its HTTP endpoints in the order the app
 * would. It registers, takes the first offer not marked old, and orders either an eSIM (type 0) or
 * a SIM card (type 1). It then marks the order paid and either allocates the eSIM or starts
 * delivery of the card. call sends the session token once register has set it and throws when a
 * reply's status is false, so any failed setup step stops the test. pastPasscode stores a session
 * and the passcode 1234, launches the app, and taps 1, 2, 3, 4 once the passcode screen has loaded
 * the stored code.
 */
package app.sim

import android.view.View
import api.PreferencesRepository
import app.passcode.PasscodeFragment
import be.undo.app.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.ui.activity.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendStub

/**
 * A customer of the backend stand-in with one SIM, ordered and paid as the ordering screens would
 * do: an eSIM is then allocated (active), a SIM card only sent out (to be activated by its number).
 */
class ActiveSim(val backend: BackendStub, email: String, eSim: Boolean = true) {
    /**
     * Empty until register answers; call sends x-session-token only when the token is non-empty,
     * so the register request itself goes out without one.
     */
    var token: String = ""
        private set
    /**
     * The uuid of the ordered product as listed in the session's order_product, not the order's
     * uuid.
     */
    val uuid: String
    /** The shop's first current offer, the one this SIM was ordered with. */
    val offerUuid: String

    init {
        // Every customer gets the password Secret123!, which the tests type as the current
        // password.
        token = call("POST", "api/customer/register", """{"email":"$email","password":"Secret123!"}""")
            .getAsJsonObject("response").get("session_uuid").asString
        // first throws if every offer is marked is_old.
        val offer = call("GET", "api/v1/web-api/public/shop/offer/get-public-offers").getAsJsonArray("response")
            .map { it.asJsonObject }
            .first { !it.getAsJsonObject("internal_details").get("is_old").asBoolean }
        offerUuid = offer.get("uuid").asString
        // The type field is 0 for an eSIM and 1 for a SIM card.
        val order = call("POST", "api/order/create", """{"product_list":[{"offer_uuid":"$offerUuid","type":${if (eSim) 0 else 1}}]}""")
            .getAsJsonObject("response").get("order_uuid").asString
        // Payment is marked directly on BackendStub instead of through an endpoint.
        backend.markPaid(order)
        // Only one product was ordered, so index 0 of order_product is this SIM.
        uuid = call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonArray("order_product")[0].asJsonObject.get("uuid").asString
        // Only the eSIM is allocated; a card is only sent out and still needs activation by its
        // number.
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
        // HttpURLConnection's inputStream throws for an HTTP error status, so only successful
        // replies get this far.
        val reply = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        // A false status fails with the path and the whole reply in the message.
        check(reply.get("status").asBoolean) { "$path: $reply" }
        return reply
    }
}

/**
 * Stores the session [token] and the passcode 1234 as the sign-in leaves them, starts the app and
 * types the passcode on its first screen.
 */
fun AppStart.pastPasscode(token: String): ActivityController<MainActivity> {
    runBlocking {
        GlobalContext.get().get<PreferencesRepository>().setSessionToken(token)
        // 1234 matches the four digits tapped below.
        GlobalContext.get().get<PreferencesRepository>().setPasscode("1234")
    }
    val controller = launch()
    val passcode = waitForScreen(controller) { it is PasscodeFragment && it.view != null } as PasscodeFragment
    // The stored passcode is read in the background; a passcode typed before that is refused.
    waitUntil { passcode.viewModel.confirmationPin != null }
    // The digits one to four are tapped in order, matching the stored passcode.
    listOf(R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour).forEach { passcode.requireView().findViewById<View>(it).performClick() }
    return controller
}
