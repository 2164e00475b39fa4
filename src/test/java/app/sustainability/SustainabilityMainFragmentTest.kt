package app.sustainability

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.CustomerApi
import api.PreferencesRepository
import app.sim.ActiveSim
import app.tabs.HomeFragment
import app.tabs.Tab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The sustainability tab of the home screen: the dashboard with the carbon status and the
 * portfolio projects.
 */
@RunWith(AppTestRunner::class)
class SustainabilityMainFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the dashboard compensates the kg picked in a project`() {
        val sim = ActiveSim(app.backend, "sara@example.com")
        val controller = app.launch()
        app.waitForScreen(controller) { it != null }
        val activity = controller.get()
        runBlocking {
            val preferences = GlobalContext.get().get<PreferencesRepository>()
            // As the sign-in stores them: the session and the customer.
            preferences.setSessionToken(sim.token)
            preferences.saveCustomer(GlobalContext.get().get<CustomerApi>().login(sim.token).response!!.customer)
            preferences.setBiometry(true)
        }

        activity.screenTracker.newRootScreen(activity.billingManager.fetchTariffType(Tab.SUSTAINABILITY))

        val home = app.waitForScreen(controller) { it is HomeFragment } as HomeFragment
        var dashboard: SustainabilityMainFragment? = null
        app.waitUntil {
            val container = home.childFragmentManager.findFragmentByTag("SUSTAINABILITY") as? SustainabilityContainerFragment
            dashboard = container?.childFragmentManager?.fragments?.filterIsInstance<SustainabilityMainFragment>()?.firstOrNull()
            dashboard?.view != null
        }
        val view = dashboard!!.requireView()
        val projects = view.findViewById<RecyclerView>(R.id.rvPortfolioProjects)
        app.waitUntil { (projects.adapter?.itemCount ?: 0) > 0 && projects.childCount > 0 }

        projects.getChildAt(0).findViewById<View>(R.id.vClickablePlusArea).performClick()
        val compensate = view.findViewById<View>(R.id.btnCompensate)
        app.waitUntil { compensate.visibility == View.VISIBLE }
        compensate.performClick()

        app.waitUntil {
            sim.call("GET", "api/green/compensation").getAsJsonArray("response")
                .any { it.asJsonObject.getAsJsonObject("green_details").get("month").asInt == 1 }
        }
        app.waitUntil { view.findViewById<View>(R.id.btnCompensate).visibility == View.GONE }
    }
}
