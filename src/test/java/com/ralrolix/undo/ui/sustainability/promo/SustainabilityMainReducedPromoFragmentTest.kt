package com.ralrolix.undo.ui.sustainability.promo

import android.view.View
import api.PreferencesRepository
import app.devices.emissions.EmissionDetailsFragment
import app.sustainability.SustainabilityScreens
import app.tabs.HomeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import ui.promo.PromoBottomSheetFragment
import ui.promo.PromoFinishBottomSheetFragment

/**
 * The intro tour as the screens factory opens it (no screen of the app opens it): the dashboard
 * tour's three step sheets lead to the main screen, and the emission details tour stores that the
 * customer has seen it, then shows the emission details.
 */
@RunWith(AppTestRunner::class)
class SustainabilityMainReducedPromoFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the tour steps through its sheets and stores that the customer has seen it`() {
        val screens = SustainabilityScreens(app, "tom@example.com").signIn()
        val activity = screens.controller.get()
        val preferences = GlobalContext.get().get<PreferencesRepository>()
        assertFalse(runBlocking { preferences.hasPromoBeenShown() })

        activity.screenTracker.newRootScreen(activity.billingManager.loadIntro())
        app.waitForScreen(screens.controller) { it is SustainabilityMainReducedPromoFragment }
        for (title in listOf(R.string.promo_welcome_dialog_title, R.string.promo_portfolio_dialog_title, R.string.promo_forest_dialog_title)) {
            val tag = "PromoBottomSheetFragment." + activity.getString(title)
            var sheet: PromoBottomSheetFragment? = null
            app.waitUntil {
                sheet = activity.supportFragmentManager.findFragmentByTag(tag) as? PromoBottomSheetFragment
                sheet?.view != null
            }
            sheet!!.requireView().findViewById<View>(R.id.btnNext).performClick()
        }
        app.waitForScreen(screens.controller) { it is HomeFragment }

        activity.screenTracker.navigateTo(activity.billingManager.loadPromotions())
        var finish: PromoFinishBottomSheetFragment? = null
        app.waitUntil {
            finish = activity.supportFragmentManager.fragments.filterIsInstance<PromoFinishBottomSheetFragment>().firstOrNull()
            finish?.view != null
        }
        finish!!.requireView().findViewById<View>(R.id.btnStart).performClick()

        app.waitForScreen(screens.controller) { it is EmissionDetailsFragment }
        assertTrue(runBlocking { preferences.hasPromoBeenShown() })
    }
}
