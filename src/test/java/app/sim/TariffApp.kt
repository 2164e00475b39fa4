package app.sim

import android.os.Looper
import api.PreferencesRepository
import app.ui.base.BaseViewModel
import di.appModule
import di.batteryModule
import di.databaseModule
import di.firebaseModule
import di.networkModule
import di.preferencesModule
import di.repositoryModule
import di.sustainabilityModule
import di.tariffModule
import di.useCaseModule
import di.viewModelModule
import androidx.lifecycle.viewModelScope
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/**
 * The backend stand-in and the Koin graph of the modules App starts; [signIn] gives a customer
 * with one active eSIM whose session is stored as the app stores it.
 */
class TariffApp : ExternalResource() {
    lateinit var backend: BackendStub
    lateinit var koin: Koin

    override fun before() {
        backend = BackendStub.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule, networkModule, databaseModule, repositoryModule, useCaseModule, viewModelModule,
                preferencesModule, firebaseModule, batteryModule, tariffModule, sustainabilityModule)
        }.koin
    }

    override fun after() {
        stopKoin()
        System.clearProperty("api.base.url")
        backend.stop()
    }

    inline fun <reified T : Any> get(): T = koin.get()

    fun signIn(email: String, eSim: Boolean = true): ActiveSim {
        val sim = ActiveSim(backend, email, eSim)
        runBlocking { get<PreferencesRepository>().setSessionToken(sim.token) }
        return sim
    }

    /** Collects the view model's effects from now on. */
    fun effectsOf(viewModel: BaseViewModel): List<BaseViewModel.ViewEffect> {
        val effects = mutableListOf<BaseViewModel.ViewEffect>()
        viewModel.viewModelScope.launch { viewModel.viewEffects.collect { effects += it } }
        idle()
        return effects
    }

    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(20)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
