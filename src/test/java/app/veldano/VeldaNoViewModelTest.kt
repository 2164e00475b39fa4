package app.veldano

import app.sim.TariffApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Changing the tariff of an active SIM to another offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VeldaNoViewModelTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun theTariffChangeIsAccepted() {
        val sim = app.signIn("otto@example.com")
        val offer = sim.call("GET", "api/v1/web-api/public/shop/offer/get-public-offers").getAsJsonArray("response")
            .map { it.asJsonObject }.last { !it.getAsJsonObject("internal_details").get("is_old").asBoolean }
        val viewModel = app.get<VeldaNoViewModel>()
        val effects = app.effectsOf(viewModel)

        viewModel.switchTariff(sim.uuid, offer.get("uuid").asString, "Other")

        app.waitUntil { effects.isNotEmpty() }
        assertEquals(VeldaNoViewModel.ViewEffect.Success, effects.single())
    }
}
