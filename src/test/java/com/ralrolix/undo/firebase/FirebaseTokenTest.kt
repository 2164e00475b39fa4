/*
 * Registers an account with the backend stub, gives the device an Android id and feeds tokens to
 * FirebaseCloudMessagingService.onNewToken. It checks that the first token is stored in
 * PreferencesRepository, then logs in through LoginUseCase and reads the device's token back
 * through CustomerApi.login with the session token. A later token must reach the backend without
 * another login, and logout must leave the stored token in place.
 */
package com.ralrolix.undo.firebase

import account.password.Accounts
import api.CustomerApi
import android.provider.Settings
import api.PreferencesRepository
import app.login.LoginParams
import app.login.LoginUseCase
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import domain.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * A new FCM token is kept under its own key, goes with the next login, is sent to the backend
 * stand-in once a session exists, and survives logout.
 */
@RunWith(AppTestRunner::class)
class FirebaseTokenTest {

    @get:Rule
    val app = AppStart()
    /**
     * Resolved from Koin on each use, since the context exists only once the test's application
     * has started.
     */
    private val preferences get() = GlobalContext.get().get<PreferencesRepository>()

    @Test
    fun `a new token is kept, sent with the login and on each change, and survives logout`() {
        Accounts.register(app.backend, "anna@example.com", "Secret123!")
        // A device has an Android id; Robolectric's has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val service = Robolectric.setupService(FirebaseCloudMessagingService::class.java)

        service.onNewToken("token-1")
        // The token is stored after onNewToken returns, so the stored value is polled.
        app.waitUntil { runBlocking { preferences.getFirebaseToken() } == "token-1" }

        val login = runBlocking {
            GlobalContext.get().get<LoginUseCase>().run(LoginParams(4000, "anna@example.com", "Secret123!", false))
        }
        assertTrue(login.toString(), login is Result.Success)
        val session = runBlocking { preferences.getSessionToken() }!!
        // The token was stored before the login, so the login request itself carried it to the
        // backend.
        assertEquals("token-1", deviceToken(session))

        service.onNewToken("token-2")
        // With a session present, the new token is sent to the backend on its own.
        app.waitUntil { deviceToken(session) == "token-2" }

        runBlocking { preferences.logout() }
        assertEquals("token-2", runBlocking { preferences.getFirebaseToken() })
    }

    /**
     * Asks the backend for the session's customer device and returns its token, or null when the
     * response or device is missing.
     */
    private fun deviceToken(session: String): String? = runBlocking {
        GlobalContext.get().get<CustomerApi>().login(session).response?.customerDevice?.firebaseToken
    }
}
