package account

import android.os.Looper
import androidx.lifecycle.viewModelScope
import api.PreferencesRepository
import app.orders.OrderSession
import com.ralrolix.undo.AppTestRunner
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** J24: a business customer sent to the website logs out from the finish-order screen. */
@RunWith(AppTestRunner::class)
class FinishOrderViewModelTest {

    @get:Rule
    val session = OrderSession()

    @Test
    fun `log out ends the session and goes home`() {
        val viewModel = session.get<FinishOrderViewModel>()
        val effects = mutableListOf<Any>()
        viewModel.viewModelScope.launch { viewModel.viewEffects.collect { effects += it } }

        viewModel.logout()

        val deadline = System.currentTimeMillis() + 10_000
        while (effects.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(effects.single() == FinishOrderViewModel.FinishOrderEffect.NavigateHomeEffect)
        assertNull(runBlocking { session.get<PreferencesRepository>().getSessionToken() })
    }
}
