package app.simname

import app.sim.TariffApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Renaming an active SIM through the rename view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZenbeRixViewModelTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun renamesTheSim() {
        val sim = app.signIn("rita@example.com")
        val viewModel = app.get<ZenbeRixViewModel>()
        val effects = app.effectsOf(viewModel)

        viewModel.handleEvent(ZenbeRixViewModel.Event.Init(sim.uuid, false))
        viewModel.handleEvent(ZenbeRixViewModel.Event.UpdateSimName("Work phone"))

        app.waitUntil { effects.isNotEmpty() }
        assertEquals(ZenbeRixViewModel.ViewEffect.GoToNextScreen(sim.uuid, "Work phone"), effects.single())
    }
}
