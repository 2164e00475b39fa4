/*
 * Calls AccountService, taken from Koin, against the backend that BackendKoin starts for each
 * test. One test registers a customer and logs in with the right password, which returns a session
 * and the stored e-mail, then with a wrong one. The other test checks calls that take no session
 * token: the user-exists lookup for a registered and an unknown address, and the offers list.
 */
package api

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
class AccountServiceTest {

    @get:Rule
    val backend = BackendKoin()

    @Test
    fun registeredCustomerLogsInAndWrongPasswordIsRefused() = runBlocking {
        backend.register("ann@example.com", "secret-123")
        val service = backend.get<AccountService>()

        val ok = service.login(backend.loginRequest("ann@example.com", "secret-123"))
        assertTrue(ok.status)
        assertTrue(ok.response!!.sessionUuid!!.isNotEmpty())
        assertEquals("ann@example.com", ok.response!!.customer!!.details!!.email!!.value)

        val refused = service.login(backend.loginRequest("ann@example.com", "wrong-pass"))
        assertFalse(refused.status)
        // A refused login comes back as a response with status false and the HTTP code; it is not
        // thrown.
        assertEquals(403, refused.code)
    }

    @Test
    fun publicLookUpsNeedNoSession() = runBlocking {
        val service = backend.get<AccountService>()
        backend.register("bob@example.com", "secret-123")
        assertEquals(true, service.doesUserExist("bob@example.com").response)
        assertEquals(false, service.doesUserExist("nobody@example.com").response)
        assertTrue(service.getOffers().response.isNotEmpty())
    }
}
