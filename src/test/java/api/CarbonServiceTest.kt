/*
 * Checks that CarbonService's portfolio call succeeds with the session token from a fresh
 * registration, and that it is refused with 401 when the token is empty.
 */
package api

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarbonServiceTest {

    @get:Rule
    val backend = BackendKoin()

    @Test
    fun portfolioWithAndWithoutSession() = runBlocking {
        val token = backend.register("eve@example.com", "secret-123")
        val service = backend.get<CarbonService>()
        val projects = service.getPortfolioProjects(token)
        assertTrue(projects.status)
        // The empty token still reaches the backend and comes back as a 401 response, not an
        // exception.
        assertEquals(401, service.getPortfolioProjects("").code)
    }
}
