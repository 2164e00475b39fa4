/*
 * Calls SubscriptionService's endpoints that need no session, the free ICC IDs and the eSIM
 * devices, and expects non-empty lists from the backend. setSpendingLimit needs a session, so with
 * an empty token it must come back with status false rather than throw.
 */
package api

import com.ralrolix.undo.core.models.requests.SetSpendingLimitRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionServiceTest {

    @get:Rule
    val backend = BackendKoin()

    @Test
    fun publicAndSessionCallsReachTheirEndpoints() = runBlocking {
        val service = backend.get<SubscriptionService>()
        assertTrue(service.getAvailableIccIds().response.isNotEmpty())
        assertTrue(service.getESimDevices().response.isNotEmpty())
        assertFalse(service.setSpendingLimit("", SetSpendingLimitRequest("p", "l")).status)
    }
}
