/*
 * Walks through the sustainability intro tour from start to finish. SustainabilityScreens signs in
 * with the tour not yet seen, and showTab opens the tab, which shows the promo fragment. Each of
 * three promo sheets is found by a tag built from its title and advanced with its next button. The
 * finish sheet's start button then leads to the emission details. The promo flag must turn true by
 * then; after going back, the tab's dashboard shows, and opening the tab again must still leave
 * HomeFragment in the container.
 */
package com.ralrolix.undo.ui.sustainability.promo

import android.view.View
import addons.BuyAddonsFragment
import androidx.core.view.isVisible
import api.PreferencesRepository
import app.devices.emissions.EmissionDetailsFragment
import app.sustainability.SustainabilityContainerFragment
import app.sustainability.SustainabilityScreens
import app.tabs.HomeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import ui.promo.PromoBottomSheetFragment
import ui.promo.PromoFinishBottomSheetFragment

/**
 * The intro tour as the sustainability tab opens it the first time: the dashboard tour's three
 * step sheets lead on to the emission details tour, which stores that the customer has seen it and
 * shows the emission details; the tab opened again shows no tour.
 */
@RunWith(AppTestRunner::class)
class SustainabilityMainReducedPromoFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the tab opens the tour once, and the tour stores that the customer has seen it`() {
        val screens = SustainabilityScreens(app, "tom@example.com").signIn(tourSeen = false)
        val activity = screens.controller.get()
        val preferences = GlobalContext.get().get<PreferencesRepository>()
        // Baseline: the flag is false before the tab opens, so the later assertTrue shows the tour
        // set it.
        assertFalse(runBlocking { preferences.hasPromoBeenShown() })

        screens.showTab()
        app.waitForScreen(screens.controller) { it is SustainabilityMainReducedPromoFragment }
        // The titles are listed in the order the sheets appear, and each sheet is awaited by its
        // tag before its next button is clicked.
        for (title in listOf(R.string.promo_welcome_dialog_title, R.string.promo_portfolio_dialog_title, R.string.promo_forest_dialog_title)) {
            // The tag is the class name, a dot and the title text as resolved by the activity.
            val tag = "PromoBottomSheetFragment." + activity.getString(title)
            var sheet: PromoBottomSheetFragment? = null
            app.waitUntil {
                sheet = activity.supportFragmentManager.findFragmentByTag(tag) as? PromoBottomSheetFragment
                sheet?.view != null
            }
            sheet!!.requireView().findViewById<View>(R.id.btnNext).performClick()
        }

        var finish: PromoFinishBottomSheetFragment? = null
        app.waitUntil {
            finish = activity.supportFragmentManager.fragments.filterIsInstance<PromoFinishBottomSheetFragment>().firstOrNull()
            finish?.view != null
        }
        finish!!.requireView().findViewById<View>(R.id.btnStart).performClick()

        val details = app.waitForScreen(screens.controller) { it is EmissionDetailsFragment && it.view != null }!!
        // The flag must be stored by the time the emission details show.
        assertTrue(runBlocking { preferences.hasPromoBeenShown() })

        // Back from the emission details leads to the tab, and the tab opened anew shows no tour.
        details.requireView().findViewById<View>(R.id.ivBackButton).performClick()
        screens.waitForDashboard()
        // Waits two seconds, so any delayed navigation has a chance to happen before the checks
        // below.
        settle()
        // The cast fails the test if something other than HomeFragment took the container.
        val home = activity.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        // The tab shows its dashboard with the bottom bar, the add-ons page beside it.
        val container = home.childFragmentManager.findFragmentByTag("SUSTAINABILITY") as SustainabilityContainerFragment
        assertTrue(container.adapter!!.screens.any { it is BuyAddonsFragment })
        // The pager rests on the home page, not on the add-ons page beside it.
        assertEquals(container.adapter!!.homePagePosition(), container.binding.pager.currentItem)
        assertTrue(home.binding.navigator.isVisible)
        screens.showTab()
        screens.waitForDashboard()
        settle()
        // After the second showTab and another pause, the container still holds HomeFragment, so
        // the tour did not open again.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
    }

    /**
     * Polls waitUntil until the wall clock passes two seconds from now, which always ends after
     * that delay.
     */
    private fun settle() {
        val until = System.currentTimeMillis() + 2_000
        app.waitUntil { System.currentTimeMillis() > until }
    }
}
