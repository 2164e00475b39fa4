/*
 * JUnit rule that starts a BackendStub before each test and points api.base.url at it, then stops
 * Koin and the stub afterwards. Tests call launch to start MainActivity from its launcher intent,
 * then use waitUntil or waitForScreen, which advance the main looper between checks.
 */
package com.ralrolix.undo

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import be.undo.app.R
import com.ralrolix.undo.ui.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendStub

/**
 * The app started from its launcher intent against the backend stand-in, for the screen tests.
 */
class AppStart : ExternalResource() {
    /**
     * Set in before; reading it before the rule has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backend: BackendStub

    override fun before() {
        backend = BackendStub.start(0)
        // The property must be set before launch, since the app takes its API address from it.
        System.setProperty("api.base.url", backend.baseUrl())
    }

    override fun after() {
        // Koin is stopped so that the next test's application can start a new context.
        stopKoin()
        backend.stop()
    }

    fun launch(): ActivityController<MainActivity> {
        val context = RuntimeEnvironment.getApplication()
        // A device always has an Android id; the sign-in requests send it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // setup runs create, start, post-create, resume and visible, so the activity is showing
        // when returned.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The screen in the activity's container once [accept] takes it. */
    fun waitForScreen(controller: ActivityController<MainActivity>, accept: (Fragment?) -> Boolean): Fragment? {
        var screen: Fragment? = null
        waitUntil {
            // findFragmentById gives null before any screen is added, and accept is called with
            // that null too.
            screen = controller.get().supportFragmentManager.findFragmentById(R.id.container)
            accept(screen)
        }
        return screen
    }

    fun waitUntil(condition: () -> Boolean) {
        // Polls for up to 30 seconds of wall time; each round advances the main looper's clock by
        // 100 ms and sleeps 20 ms so other threads, such as the stub's, can progress.
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // On timeout the assertion fails the test with the message timed out.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
