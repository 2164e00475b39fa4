package app.sustainability

import api.CustomerApi
import api.PreferencesRepository
import app.sim.ActiveSim
import app.tabs.HomeFragment
import app.tabs.Tab
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.ui.activity.MainActivity
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainFragment
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.android.controller.ActivityController

/**
 * A customer with an active eSIM, signed in as the sign-in stores it (session, customer; biometry
 * declined, as by default), on the sustainability tab of the started app.
 */
class SustainabilityScreens(private val app: AppStart, email: String) {
    val sim = ActiveSim(app.backend, email)
    val controller: ActivityController<MainActivity> = app.launch()
    lateinit var dashboard: SustainabilityMainFragment

    /** Signs in as the sign-in stores it; the app stays on its first screen. */
    fun signIn(): SustainabilityScreens {
        app.waitForScreen(controller) { it != null }
        runBlocking {
            val preferences = GlobalContext.get().get<PreferencesRepository>()
            preferences.setSessionToken(sim.token)
            preferences.saveCustomer(GlobalContext.get().get<CustomerApi>().login(sim.token).response!!.customer)
        }
        return this
    }

    fun openTab(): SustainabilityScreens {
        signIn()
        val activity = controller.get()
        activity.screenTracker.newRootScreen(activity.billingManager.fetchTariffType(Tab.SUSTAINABILITY))
        val home = app.waitForScreen(controller) { it is HomeFragment } as HomeFragment
        app.waitUntil {
            val container = home.childFragmentManager.findFragmentByTag("SUSTAINABILITY") as? SustainabilityContainerFragment
            container?.childFragmentManager?.fragments?.filterIsInstance<SustainabilityMainFragment>()?.firstOrNull()
                ?.takeIf { it.view != null }?.also { dashboard = it } != null
        }
        return this
    }

    /** Kg compensated this month in the backend for each portfolio project. */
    fun compensatedThisMonth(): List<Int> =
        sim.call("GET", "api/green/compensation").getAsJsonArray("response")
            .map { it.asJsonObject.getAsJsonObject("green_details").get("month").asInt }
}
