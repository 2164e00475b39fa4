/*
 * Exercises CustomerApi's session call against the backend from BackendKoin: a registered token
 * returns the customer, and an empty one is refused with 401. The other tests check two effects
 * the API has on PreferencesRepository. A refused session sets the need-to-logout flow, and the
 * stored session token is used when the call is given an empty one.
 */
package api

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomerApiTest {

    @get:Rule
    val backend = BackendKoin()

    @Test
    fun sessionCallWithAndWithoutSession() = runBlocking {
        val token = backend.register("cat@example.com", "secret-123")
        val api = backend.get<CustomerApi>()

        val session = api.login(token)
        assertTrue(session.status)
        assertEquals("cat@example.com", session.response!!.customer!!.details!!.email!!.value)

        val none = api.login("")
        assertFalse(none.status)
        assertEquals(401, none.code)
    }

    @Test
    fun aRefusedSessionMarksTheSessionAsExpired() = runBlocking {
        val preferences = backend.get<PreferencesRepository>()
        backend.get<CustomerApi>().login("no-such-session")
        // first returns the flow's first emitted value, which must already be true once login has
        // returned.
        assertTrue(preferences.observeNeedToLogout().first())
    }

    @Test
    fun theStoredSessionTokenIsSentWhenTheCallNamesNone() = runBlocking {
        val token = backend.register("dan@example.com", "secret-123")
        backend.get<PreferencesRepository>().setSessionToken(token)
        // The empty token that is refused in the first test succeeds here only because a session
        // token was stored just before.
        assertTrue(backend.get<CustomerApi>().login("").status)
    }
}
