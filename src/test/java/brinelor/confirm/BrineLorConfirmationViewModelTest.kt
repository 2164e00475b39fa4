package brinelor.confirm

import app.sim.TariffApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Confirming a SIM swap to an eSIM for an active SIM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrineLorConfirmationViewModelTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun theSwapIsStarted() {
        val sim = app.signIn("sven@example.com")
        val params = BrineLorConfirmationParams("32470000000", sim.uuid, "lost", isESim = true)
        val viewModel = app.koin.get<BrineLorConfirmationViewModel> { parametersOf(params) }
        val effects = app.effectsOf(viewModel)

        viewModel.confirm()

        app.waitUntil { effects.isNotEmpty() }
        assertEquals(BrineLorConfirmationViewModel.Effect.Confirmed, effects.single())
    }
}
