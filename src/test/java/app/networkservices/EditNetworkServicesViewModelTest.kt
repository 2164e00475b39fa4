package app.networkservices

import app.sim.TariffApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Switching premium numbers on for an active SIM and leaving the screen with the change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditNetworkServicesViewModelTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun premiumNumbersAreSwitchedOn() {
        val sim = app.signIn("nico@example.com")
        val viewModel = app.get<EditNetworkServicesViewModel>()
        val effects = app.effectsOf(viewModel)
        viewModel.handleAction(EditNetworkServicesViewModel.Action.Init(EditNetworkServicesFragmentParams(sim.uuid, true, true, false, null)))

        viewModel.handleAction(EditNetworkServicesViewModel.Action.PremiumNumbersServiceChanged(isOff = false))
        app.waitUntil { viewModel.premiumNumbers == true }
        viewModel.handleAction(EditNetworkServicesViewModel.Action.Idle)

        app.waitUntil { effects.isNotEmpty() }
        val result = effects.single() as EditNetworkServicesViewModel.ViewAction.GoBackWithResult
        assertEquals(true, result.isChanged)
        assertEquals(mapOf("premium_services" to true), result.params.pending)
    }
}
