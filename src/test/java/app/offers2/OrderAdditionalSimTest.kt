/*
 * Follows the order of an additional SIM from the Tariff tab. offerDetails opens the tab for an
 * owner account, taps the order button on the page of the NEW subscription and opens the first
 * offer's details. checkPhone switches the SIM type to eSIM and answers the compatibility sheet
 * through pick, which drives the picker sheet; both sheets are found in the activity's fragment
 * manager with sheet and waitForSheet. offerDetails must run first, since it sets the sim and
 * controller fields that the helpers and orderProducts read.
 */
package app.offers2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.CustomerApi
import app.cards.ui.TariffTab
import app.order.screen.FinalOrderSummaryFragment
import app.esim.compatibility.EsimCompatibilityBottomSheetFragment
import app.order2.OfferDetailsFragment
import app.picker.PickerFragmentDialog
import app.sim.ActiveSim
import app.sim2.Subscription
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.brandbook.toggle.UndoToggleView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.android.controller.ActivityController
import com.ralrolix.undo.ui.activity.MainActivity

/**
 * From the Tariff tab: a customer with SIMs orders another one, an eSIM, and places the order;
 * An eSIM for it needs a phone that takes one.
 */
@RunWith(AppTestRunner::class)
class OrderAdditionalSimTest {

    @get:Rule
    val app = AppStart()

    /**
     * Set by offerDetails; its token is what orderProducts logs in with.
     */
    private lateinit var sim: ActiveSim
    private lateinit var controller: ActivityController<MainActivity>

    @Test
    fun `a customer with a SIM orders an eSIM as another one`() {
        val details = offerDetails()
        val simType = details.findViewById<UndoToggleView>(R.id.tSimType)
        // An additional SIM starts as a SIM card by post; more may be added to the order.
        assertFalse(simType.checked)
        val addOneMore = details.findViewById<View>(R.id.btnAddOneMore)
        app.waitUntil { addOneMore.isShown }
        // Picking a compatible phone is what keeps the toggle on eSIM for the rest of the flow.
        checkPhone(simType, "Phone A1", R.string.offer_details_device_is_compatible)

        // The language picker shows over the details, which keep the eSIM.
        pick(details, R.id.cvSimLanguage, "Nederlands")
        // Getting back the same view instance means the details fragment was not rebuilt behind
        // the picker, so its choices survive.
        assertSame(details, app.waitForScreen(controller) { it is OfferDetailsFragment }!!.view)
        assertTrue(simType.checked)
        assertEquals("Nederlands", details.findViewById<TextView>(R.id.tvSimLanguage).text.toString())
        // Keeps the uuids already ordered, so that only the products this order adds are compared
        // at the end.
        val before = orderProducts().map { it.uuid }
        details.findViewById<View>(R.id.btnContinue).performClick()

        val shipping = app.waitForScreen(controller) { it is app.alert.address.ConfirmShippingFragment && it.view != null }!!.requireView()
        val confirmShipping = shipping.findViewById<View>(R.id.btnConfirm)
        // The confirm button can be shown before it is enabled, so the test waits for both.
        app.waitUntil { confirmShipping.isShown && confirmShipping.isEnabled }
        confirmShipping.performClick()

        val summary = app.waitForScreen(controller) { it is FinalOrderSummaryFragment && it.view != null }!!.requireView()
        summary.findViewById<View>(R.id.cTermsAgreement).performClick()
        summary.findViewById<View>(R.id.cPrivacyPolicyAgreement).performClick()
        val confirm = summary.findViewById<View>(R.id.btnConfirm)
        // Confirm is enabled only after both agreement checkboxes are ticked.
        app.waitUntil { confirm.isEnabled }
        confirm.performClick()

        val placed = app.waitForScreen(controller) { it is orderplaced.OrderIsPlacedFragment && it.view != null }!!.requireView()
        val text = placed.findViewById<TextView>(R.id.tvTitle).text.toString()
        assertTrue(text, text.startsWith(placed.context.getString(R.string.order_placed)))
        assertTrue(text, text.contains(placed.context.getString(R.string.order_placed_additional_e_sim)))
        // Dropping the earlier uuids leaves just this order's products, however many the account
        // held before.
        val ordered = orderProducts().filter { it.uuid !in before }
        // The new eSIM (type 0), in Dutch (language 3).
        assertEquals(listOf(Triple("offer-small", 0, 3)), ordered.map { Triple(it.offerUuid, it.type, it.languageId) })
    }

    @Test
    fun `an eSIM is kept only for a phone that takes one`() {
        val details = offerDetails()
        val simType = details.findViewById<UndoToggleView>(R.id.tSimType)

        checkPhone(simType, "Phone A2 Lite", R.string.offer_details_device_is_not_compatible)
        // After an incompatible phone the toggle falls back to a SIM card; the test waits because
        // the change may land after the sheet closes.
        app.waitUntil { !simType.checked }

        // Choosing a compatible phone afterwards turns the eSIM back on.
        checkPhone(simType, "Phone A1", R.string.offer_details_device_is_compatible)
        assertTrue(simType.checked)
    }

    /** Chooses the eSIM, and in the compatibility sheet BrandA's [model], whose [verdict] shows. */
    private fun checkPhone(simType: UndoToggleView, model: String, verdict: Int) {
        // Clicking the toggle opens the compatibility sheet instead of only flipping it.
        simType.performClick()
        val check = waitForSheet<EsimCompatibilityBottomSheetFragment>().requireView()
        pick(check, R.id.petBrandName, "BrandA")
        pick(check, R.id.petModelName, model)
        val text = check.findViewById<TextView>(R.id.tvIsDeviceCompatibility)
        app.waitUntil { text.isShown }
        assertEquals(check.context.getString(verdict), text.text.toString())
        check.findViewById<View>(R.id.btnContinue).performClick()
        // Waits for the sheet to leave the fragment manager, so later lookups do not find a
        // closing one.
        app.waitUntil { sheet<EsimCompatibilityBottomSheetFragment>() == null }
    }

    /**
     * Clicks field to open the picker sheet, clicks the row whose text equals choice, confirms and
     * waits for the sheet to go. first throws NoSuchElementException when no laid-out row matches,
     * because only the RecyclerView's current children are searched.
     */
    private fun pick(root: View, field: Int, choice: String) {
        root.findViewById<View>(field).performClick()
        val items = waitForSheet<PickerFragmentDialog>().requireView().findViewById<RecyclerView>(R.id.rvItems)
        app.waitUntil { items.childCount > 0 }
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text == choice }.performClick()
        sheet<PickerFragmentDialog>()!!.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        app.waitUntil { sheet<PickerFragmentDialog>() == null }
    }

    /**
     * Gives the first fragment of type T among the activity's top-level fragments, or null;
     * fragments held by child fragment managers are not seen.
     */
    private inline fun <reified T : Fragment> sheet(): T? =
        controller.get().supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Blocks until a fragment of type T exists and has a view, then returns it.
     */
    private inline fun <reified T : Fragment> waitForSheet(): T {
        app.waitUntil { sheet<T>()?.view != null }
        return sheet<T>()!!
    }

    /**
     * Logs in again with the SIM's token and returns the order products the backend reports.
     */
    private fun orderProducts() = runBlocking { GlobalContext.get().get<CustomerApi>().login(sim.token).response!!.orderProduct }

    /** The details of the first offer, from the offers screen that the Tariff tab's order card opens. */
    private fun offerDetails(): View {
        // Keeps the tab's sim and controller in fields for the other helpers.
        val tab = TariffTab(app).open("owner@example.com")
        sim = tab.sim
        controller = tab.controller
        // The order button is taken from the page at the position of the NEW subscription.
        tab.page(tab.position(Subscription.Status.NEW)).findViewById<View>(R.id.btnOrder).performClick()

        val offers = app.waitForScreen(controller) { it is AvailableOffersFragment && it.view != null }!!.requireView()
        val list = offers.findViewById<RecyclerView>(R.id.rvOffers)
        app.waitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()

        val details = app.waitForScreen(controller) { it is OfferDetailsFragment && it.view != null }!!.requireView()
        val content = details.findViewById<View>(R.id.nsContent)
        // Waiting for nsContent to become visible lets the details finish loading before the
        // toggles are read.
        app.waitUntil { content.visibility == View.VISIBLE }
        return details
    }
}
