package zenberix

import app.sim.TariffApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Activating a delivered SIM card by the number printed on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivateSimViewModelTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun theSimCardIsActivated() {
        val sim = app.signIn("ines@example.com", eSim = false)
        val number = sim.call("GET", "api/debug/iccid").getAsJsonArray("response")[0].asJsonObject.get("nsce").asString
        val viewModel = app.get<ZenbeRixViewModel>()
        val effects = app.effectsOf(viewModel)

        viewModel.handleViewIntent(ZenbeRixViewModel.ViewIntent.Init(sim.uuid, "Basic"))
        viewModel.handleViewIntent(ZenbeRixViewModel.ViewIntent.SimNumberChanged(number, isMainSim = true))
        viewModel.handleViewIntent(ZenbeRixViewModel.ViewIntent.ActivateSimIntent)

        app.waitUntil { effects.isNotEmpty() }
        assertEquals(ZenbeRixViewModel.ViewEffect.GoToNextScreen(sim.uuid, number), effects.single())
    }
}
