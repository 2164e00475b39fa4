/*
 * Calls GetESimDevicesUseCase directly, with a SubscriptionService from the BackendKoin rule, the
 * runBlocking scope and a callback that stores the Result. With the backend running, the Result
 * must be a non-empty Success. With the backend stopped, it must be a Failure whose ApiError is of
 * kind Network and carries an IOException.
 */
package domain

import api.BackendKoin
import api.SubscriptionService
import app.core.ErrorKind
import app.domain.devices.GetESimDevicesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * Runs a use case of the app through the shared [UseCase] entry point and [Result]: a success from
 * the backend stand-in, and a failure once the backend is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UseCaseTest {

    @get:Rule
    val backend = BackendKoin()

    private fun runUseCase(): Result<AppError, Map<String, Any>>? {
        var received: Result<AppError, Map<String, Any>>? = null
        runBlocking {
            // Coroutines launched in this scope are children of runBlocking, which waits for them
            // before it returns.
            GetESimDevicesUseCase(backend.get<SubscriptionService>())(this, null) { received = it }
        }
        // Stays null if the callback was never called, and then both tests fail on their type
        // checks.
        return received
    }

    @Test
    fun successReachesTheCallback() {
        val result = runUseCase()
        assertTrue(result is Result.Success && result.value.isNotEmpty())
    }

    @Test
    fun networkFailureBecomesFailure() {
        // With the server stopped, connections fail, which the test expects to surface as an
        // IOException.
        backend.backend.stop()
        val result = runUseCase()
        assertTrue(result is Result.Failure)
        val error = (result as Result.Failure).error
        assertTrue(error is AppError.ApiError && error.kind is ErrorKind.Network)
        assertTrue(error.throwable is IOException)
    }
}
