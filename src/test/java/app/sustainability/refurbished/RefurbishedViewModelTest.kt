package app.sustainability.refurbished

import app.sim.TariffApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Declaring the phone as refurbished from the sustainability dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RefurbishedViewModelTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun theRefurbishedPhoneIsDeclared() {
        val sim = app.signIn("rita@example.com")
        val viewModel = app.get<RefurbishedViewModel>()
        val effects = app.effectsOf(viewModel)

        viewModel.obtainEvent(RefurbishedViewModel.ViewEvent.TypeSelected(true))
        viewModel.obtainEvent(RefurbishedViewModel.ViewEvent.NoTypeSelected)

        app.waitUntil { effects.isNotEmpty() }
        assertEquals(RefurbishedViewModel.ViewEffect.OnSuccess(true), effects.first())
        val device = sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonObject("customer_device")
        assertEquals(1, device.get("has_refurbished").asInt)
    }
}
