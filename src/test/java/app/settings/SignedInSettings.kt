/*
 * Extension helpers on AppStart shared by the settings tests. openSettings launches the app unless
 * a controller is given, has openMore store the session and open the More tab as a new root
 * screen, then clicks the Settings row. register builds an ActiveSim customer, and answerSheet
 * presses a button on the confirmation bottom sheet and waits for it to go. Callers pass one
 * controller through all of them, so every wait looks at the same activity.
 */
package app.settings

import android.view.View
import androidx.fragment.app.Fragment
import api.PreferencesRepository
import app.tabs.HomeFragment
import app.tabs.Tab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.android.controller.ActivityController

/**
 * Stores [token] as the signed-in session and opens the More tab; returns it once its view is
 * there and [ready] holds for that view.
 */
fun AppStart.openMore(
    token: String,
    controller: ActivityController<MainActivity>,
    ready: (View) -> Boolean = { true }
): Fragment {
    // The token is stored first, before the home screen is opened with the More tab.
    runBlocking { GlobalContext.get().get<PreferencesRepository>().setSessionToken(token) }
    val activity = controller.get()
    activity.screenTracker.newRootScreen(activity.billingManager.homeTabScreen(Tab.MORE))
    val home = waitForScreen(controller) { it is HomeFragment } as HomeFragment
    var more: Fragment? = null
    // more is reassigned on every poll; the wait ends only once the tab's view exists and ready
    // returns true for it.
    waitUntil {
        more = home.childFragmentManager.findFragmentByTag("MORE")
        // Comparing with true treats a missing fragment or view, which gives null, as not ready
        // yet.
        more?.view?.let(ready) == true
    }
    return more!!
}

/**
 * Starts the app, stores [token] as the signed-in session, opens the More tab and its Settings
 * row, and returns the settings screen once the customer's data is on it.
 */
fun AppStart.openSettings(
    token: String,
    controller: ActivityController<MainActivity> = launch().also { c -> waitForScreen(c) { it != null } }
): Pair<ActivityController<MainActivity>, SettingsFragment> {
    openMore(token, controller).requireView().findViewById<View>(R.id.tvSettings).performClick()
    val settings = waitForScreen(controller) { it is SettingsFragment } as SettingsFragment
    // llContent becomes visible once the customer's data is on the screen, and callers read its
    // rows only after that.
    waitUntil { settings.view?.findViewById<View>(R.id.llContent)?.visibility == View.VISIBLE }
    return controller to settings
}

/** Registers a customer with one active eSIM with the backend stand-in. */
fun AppStart.register(email: String): app.sim.ActiveSim = app.sim.ActiveSim(backend, email)

/** Presses the button of the confirmation sheet on screen: the positive one, or the negative one. */
fun AppStart.answerSheet(controller: ActivityController<MainActivity>, positive: Boolean) {
    var sheet: Fragment? = null
    waitUntil {
        // The activity's fragments are searched on every poll until an ActionBottomSheetFragment
        // with a view is found.
        sheet = controller.get().supportFragmentManager.fragments.firstOrNull { it is infosheet.ActionBottomSheetFragment }
        sheet?.view != null
    }
    val view = sheet!!.requireView()
    // The negative button comes in a filled and an outline style; the visible one is pressed, and
    // first throws if neither is visible.
    val button = if (positive) view.findViewById(R.id.btnPositive)
        else listOf<View>(view.findViewById(R.id.btnNegativeFilled), view.findViewById(R.id.btnNegativeOutline)).first { it.visibility == View.VISIBLE }
    button.performClick()
    // Waiting until the sheet is removing or detached keeps the next step from finding it again.
    waitUntil { sheet!!.isRemoving || !sheet!!.isAdded }
}
