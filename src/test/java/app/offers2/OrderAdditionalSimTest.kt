package app.offers2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.CustomerApi
import api.PreferencesRepository
import app.order.screen.FinalOrderSummaryFragment
import app.order2.OfferDetailsFragment
import app.sim.ActiveSim
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.brandbook.toggle.UndoToggleView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * J16 from the offers screen, as the Tariff tab opens it: a customer with a SIM orders another
 * one, a SIM card by post, and places the order.
 */
@RunWith(AppTestRunner::class)
class OrderAdditionalSimTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a customer with a SIM orders a second one`() {
        val sim = ActiveSim(app.backend, "owner@example.com")
        runBlocking { GlobalContext.get().get<PreferencesRepository>().setSessionToken(sim.token) }
        val controller = app.launch()
        app.waitForScreen(controller) { it?.view != null }
        val activity = controller.get()
        activity.screenTracker.navigateTo(activity.billingManager.fetchEmissionSummary(false, isAdditionalSim = true))

        val offers = app.waitForScreen(controller) { it is AvailableOffersFragment && it.view != null }!!.requireView()
        val list = offers.findViewById<RecyclerView>(R.id.rvOffers)
        app.waitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()

        val details = app.waitForScreen(controller) { it is OfferDetailsFragment && it.view != null }!!.requireView()
        val content = details.findViewById<View>(R.id.nsContent)
        app.waitUntil { content.visibility == View.VISIBLE }
        // An additional SIM starts as a SIM card by post.
        assertFalse(details.findViewById<UndoToggleView>(R.id.tSimType).checked)
        details.findViewById<View>(R.id.btnContinue).performClick()

        val shipping = app.waitForScreen(controller) { it is app.alert.address.ConfirmShippingFragment && it.view != null }!!.requireView()
        val confirmShipping = shipping.findViewById<View>(R.id.btnConfirm)
        app.waitUntil { confirmShipping.isShown && confirmShipping.isEnabled }
        confirmShipping.performClick()

        val summary = app.waitForScreen(controller) { it is FinalOrderSummaryFragment && it.view != null }!!.requireView()
        summary.findViewById<View>(R.id.cTermsAgreement).performClick()
        summary.findViewById<View>(R.id.cPrivacyPolicyAgreement).performClick()
        val confirm = summary.findViewById<View>(R.id.btnConfirm)
        app.waitUntil { confirm.isEnabled }
        confirm.performClick()

        app.waitForScreen(controller) { it is orderplaced.OrderIsPlacedFragment }
        val ordered = runBlocking { GlobalContext.get().get<CustomerApi>().login(sim.token).response!!.orderProduct }
        // The new SIM card, by post (type 1), in English (language 1).
        assertEquals(listOf(Triple("offer-small", 1, 1)), ordered.map { Triple(it.offerUuid, it.type, it.languageId) })
    }
}
