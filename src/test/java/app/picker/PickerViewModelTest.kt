package app.picker

import app.sim.TariffApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Setting another spending limit on an active SIM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickerViewModelTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun theNewLimitIsSet() {
        val sim = app.signIn("lena@example.com")
        val limit = sim.call("GET", "api/credit-limits").getAsJsonArray("data")[2].asJsonObject
        val viewModel = app.get<PickerViewModel>()
        val effects = app.effectsOf(viewModel)

        viewModel.submitLimit(PickerItem(1, "50", limit.get("uuid").asString), sim.uuid)

        app.waitUntil { effects.isNotEmpty() }
        assertEquals("50", (effects.single() as PickerViewModel.PickerEvent.LimitUpdatedEvent).newLimit)
    }
}
