package app.renveren

import app.picker.PickerItem
import app.sim.TariffApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The manage-SIM sheet's spending-limit button offers the backend's limits with the SIM's own selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LimitsViewModelTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun theLimitsOpenWithTheCurrentOneSelected() {
        val sim = app.signIn("mila@example.com")
        val limits = sim.call("GET", "api/credit-limits").getAsJsonArray("data")
            .mapIndexed { i, it -> PickerItem(i.toLong(), it.asJsonObject.get("value").asString, it.asJsonObject.get("uuid").asString) }
        val viewModel = app.get<LimitsViewModel>()
        val effects = app.effectsOf(viewModel)

        viewModel.handleAction(LimitsViewModel.LimitsAction.SelectLimitAction(limits, limits[2].text))
        viewModel.handleAction(LimitsViewModel.LimitsAction.ConfirmAction)

        app.waitUntil { effects.isNotEmpty() }
        assertEquals(LimitsViewModel.LimitsViewEffect.LimitsLoadedEffect(limits, 2), effects.single())
    }
}
