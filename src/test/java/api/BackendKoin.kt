/*
 * Test rule that gives each test a fresh BackendStub and a Koin container built from the app's
 * network, repository, preferences and database modules. before sets the api.base.url property
 * before starting Koin, so the property already holds the backend's URL when the modules are
 * built. after undoes the three steps in reverse order. The helpers register customers and build
 * login requests through the same container.
 */
package api

import com.ralrolix.undo.core.models.requests.LoginRequest
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import di.databaseModule
import di.networkModule
import di.preferencesModule
import di.repositoryModule
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/**
 * Starts the backend stand-in, points the app's base URL at it and starts Koin with the app's
 * data-layer modules; stops both afterwards.
 */
class BackendKoin : ExternalResource() {
    lateinit var backend: BackendStub
    lateinit var koin: Koin

    override fun before() {
        // start is given 0, and the URL is read back from the started backend rather than built
        // here.
        backend = BackendStub.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repositoryModule, preferencesModule, databaseModule)
        }.koin
    }

    override fun after() {
        // Koin is stopped first because its context is global; if it were left running, the next
        // test's startKoin would fail.
        stopKoin()
        System.clearProperty("api.base.url")
        backend.stop()
    }

    /**
     * Reified, so callers write get<AccountService>() without passing a class.
     */
    inline fun <reified T : Any> get(): T = koin.get()

    /** Registers a customer with this e-mail and password and returns the session token. */
    fun register(email: String, password: String): String = runBlocking {
        // runBlocking lets plain test code call the suspending register; the !! throw if the
        // response carries no session, so a failed registration stops the test here.
        get<AccountService>().register(
            RegistrationRequest(email, password, "", "model", "device-1", "fcm", true, hasPushEnabled = false, batteryCapacity = 4000)
        ).response!!.sessionUuid!!
    }

    fun loginRequest(email: String, password: String) =
        LoginRequest(email, password, "", "model", "device-1", "fcm", hasPushEnabled = false, batteryCapacity = 4000)
}
