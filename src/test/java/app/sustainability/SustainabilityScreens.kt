/*
 * Builds a customer with an active eSIM and launches the app as soon as the object is created.
 * signIn runs after the first screen is up and writes the session token and the logged-in customer
 * into PreferencesRepository, optionally marking the promo as shown. showTab then opens the home
 * screen on the sustainability tab, and waitForDashboard finds the dashboard inside the tab's
 * container. openTab runs these three steps in order, and compensatedThisMonth reads the month
 * totals from the backend.
 */
package app.sustainability

import android.os.Looper
import api.CustomerApi
import api.PreferencesRepository
import app.sim.ActiveSim
import app.tabs.HomeFragment
import app.tabs.Tab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.ui.activity.MainActivity
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainFragment
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A customer with an active eSIM, signed in as the sign-in stores it (session, customer; biometry
 * declined, as by default), on the sustainability tab of the started app.
 */
class SustainabilityScreens(private val app: AppStart, email: String) {
    /**
     * The customer is created before the launch, so the backend already knows it when the app
     * starts.
     */
    val sim = ActiveSim(app.backend, email)
    val controller: ActivityController<MainActivity> = app.launch()
    /**
     * Set only by waitForDashboard; reading it before then throws.
     */
    lateinit var dashboard: SustainabilityMainFragment

    /**
     * Signs in as the sign-in stores it, for a customer who has been through the intro tour unless
     * [tourSeen] is false; the app stays on its first screen.
     */
    fun signIn(tourSeen: Boolean = true): SustainabilityScreens {
        // The values are written only once the first screen is up, after the app has started.
        app.waitForScreen(controller) { it != null }
        runBlocking {
            val preferences = GlobalContext.get().get<PreferencesRepository>()
            preferences.setSessionToken(sim.token)
            // login fetches the customer object for the token; a null response or customer makes
            // the !! operators throw.
            val customer = GlobalContext.get().get<CustomerApi>().login(sim.token).response!!.customer
            preferences.saveCustomer(customer)
            // Storing the customer's uuid as having seen the promo stands for a finished intro
            // tour; with tourSeen false it is left out.
            if (tourSeen) preferences.addCustomerUuidWithPromoShown(customer!!.uuid!!)
        }
        return this
    }

    /** Opens the home screen on the sustainability tab, as the app does. */
    fun showTab() {
        val activity = controller.get()
        activity.screenTracker.newRootScreen(activity.billingManager.homeTabScreen(Tab.SUSTAINABILITY))
        // Idling the main looper runs the pending work, so the home screen is in place when
        // showTab returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun openTab(): SustainabilityScreens {
        signIn()
        showTab()
        waitForDashboard()
        return this
    }

    /** Waits for the dashboard on the tab of the home screen. */
    fun waitForDashboard() {
        app.waitUntil {
            // Each poll walks from the activity's container to HomeFragment, its SUSTAINABILITY
            // child and that container's SustainabilityMainFragment; any missing link or missing
            // view gives null and the wait goes on.
            val home = controller.get().supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment
            // The home fragment's child manager is used only once the fragment is added.
            val container = home?.takeIf { it.isAdded }?.childFragmentManager?.findFragmentByTag("SUSTAINABILITY") as? SustainabilityContainerFragment
            container?.childFragmentManager?.fragments?.filterIsInstance<SustainabilityMainFragment>()?.firstOrNull()
                ?.takeIf { it.view != null }?.also { dashboard = it } != null
        }
    }

    /** Kg compensated this month in the backend for each portfolio project. */
    fun compensatedThisMonth(): List<Int> =
        sim.call("GET", "api/green/compensation").getAsJsonArray("response")
            .map { it.asJsonObject.getAsJsonObject("green_details").get("month").asInt }
}
