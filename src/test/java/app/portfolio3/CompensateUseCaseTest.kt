package app.portfolio3

import api.CarbonService
import api.CustomerApi
import api.PreferencesRepository
import app.sim.TariffApp
import com.google.firebase.FirebaseApp
import domain.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Compensating CO2 with a portfolio project for the customer's active SIM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompensateUseCaseTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun theCompensationIsPosted() = runBlocking {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val sim = app.signIn("carl@example.com")
        val preferences = app.get<PreferencesRepository>()
        preferences.saveCustomer(app.get<CustomerApi>().login(sim.token).response!!.customer)
        val project = app.get<CarbonService>().getPortfolioProjects(sim.token).response!!.first()

        var result: Result<*, Boolean>? = null
        runBlocking {
            app.get<CompensateUseCase>()(this, CompensateParams(listOf(CompensateParams.Item(project.uuid!!, project.project!!, 2.0)))) { result = it }
        }

        assertEquals(true, (result as Result.Success).value)
        val after = app.get<CarbonService>().getPortfolioProjects(sim.token).response!!.first { it.uuid == project.uuid }
        assertEquals(2.0, after.greenDetails!!.total, 0.001)
    }
}
