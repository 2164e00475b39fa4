/*
 * Registers a customer through AccountService directly, gets past the passcode with
 * app.pastPasscode, lands on the offers list and opens the first offer's details. One test turns
 * the port-number switch off and goes straight to the summary. The other fills in the port-in
 * screen through pick and checks that the backend stores those details on the single order
 * product. offerDetails must run first, since it sets the token and controller that screen, pick
 * and orderProducts use.
 */
package app.offers2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.AccountService
import api.CustomerApi
import app.order2.OfferDetailsFragment
import app.ordersummary.OrderSummaryFragment
import app.personaldata.PersonalDataFragment
import app.picker.PickerFragmentDialog
import app.sim.pastPasscode
import app.portin.PortInFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.android.controller.ActivityController

/**
 * From the start: a signed-up customer without a SIM enters the passcode, gets the offers and
 * orders a SIM card; the number to keep goes into that order.
 */
@RunWith(AppTestRunner::class)
class OrderSimCardTest {

    @get:Rule
    val app = AppStart()
    /**
     * The session uuid from registration, used both to get past the passcode and to read the
     * orders back.
     */
    private lateinit var token: String
    private lateinit var controller: ActivityController<MainActivity>

    @Test
    fun `a customer without a SIM orders one from the offers`() {
        val details = offerDetails()
        // No number to keep: the order goes straight to the summary.
        details.findViewById<View>(R.id.tPortNumber).performClick()
        details.findViewById<View>(R.id.btnContinue).performClick()

        confirmSummary()
        assertEquals(listOf("offer-small"), orderProducts().map { it.offerUuid })
    }

    @Test
    fun `the number to keep goes into the order`() {
        // Leaving the port-number switch as it starts sends Continue to the port-in screen instead
        // of the summary.
        offerDetails().findViewById<View>(R.id.btnContinue).performClick()

        var portIn = screen { it is PortInFragment }.requireView()
        // Typed without the country prefix; the assertion below expects the backend to store it as
        // 32471234567.
        portIn.findViewById<TextView>(R.id.etPhoneNumber).text = "471234567"
        // pick returns a fresh lookup of the port-in view, and it is reassigned here so the later
        // lookups use that one.
        portIn = pick(portIn, R.id.petOperatorName, "Operator B")
        portIn = pick(portIn, R.id.petSubscriptionType, portIn.context.getString(R.string.port_in_subscription_types_item_private))
        portIn.findViewById<TextView>(R.id.etCustomerNumber).text = "0123456"
        val confirm = portIn.findViewById<View>(R.id.btnConfirm)
        // Confirm is awaited until it shows, after all the port-in fields are filled.
        app.waitUntil { confirm.visibility == View.VISIBLE }
        confirm.performClick()

        confirmSummary()
        // single fails unless the account holds exactly one ordered product.
        val port = orderProducts().single().portinDetails!!
        // The private subscription type is expected back as oldSubType 1.
        assertEquals(listOf("Operator B", 1, "0123456", "32471234567"), listOf(port.operatorName, port.oldSubType, port.customerNumber, port.customerMsisdn))
    }

    /** The details of the first offer, reached from the start through the passcode. */
    private fun offerDetails(): View {
        val koin = GlobalContext.get()
        runBlocking {
            // Registration goes straight to AccountService instead of through the sign-up screens;
            // !! fails the test at once if no session comes back.
            token = koin.get<AccountService>().register(
                RegistrationRequest("buyer@example.com", "Secret123!", "", "model", "device-1", "fcm", true, hasPushEnabled = false, batteryCapacity = 4000)
            ).response!!.sessionUuid!!
        }
        controller = app.pastPasscode(token)

        val list = screen { it is AvailableOffersFragment }.requireView().findViewById<RecyclerView>(R.id.rvOffers)
        app.waitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val details = screen { it is OfferDetailsFragment }.requireView()
        val content = details.findViewById<View>(R.id.nsContent)
        app.waitUntil { content.visibility == View.VISIBLE }
        return details
    }

    /** Confirms the order summary, which creates the order and opens the personal data. */
    private fun confirmSummary() {
        val summary = screen { it is OrderSummaryFragment }.requireView()
        val total = summary.findViewById<TextView>(R.id.tvTotalPrice)
        // Waiting for a non-empty total lets the summary finish loading before confirm is clicked.
        app.waitUntil { total.text.isNotEmpty() }
        summary.findViewById<View>(R.id.btnConfirm).performClick()
        // Reaching PersonalDataFragment is taken as the sign that the order was created.
        screen { it is PersonalDataFragment }
    }

    /** Opens the picker sheet of [field], confirms [choice] and gives the port-in screen's view. */
    private fun pick(root: View, field: Int, choice: String): View {
        root.findViewById<View>(field).performClick()
        var sheet: PickerFragmentDialog? = null
        app.waitUntil {
            // The sheet is assigned inside the poll so the one found is at hand after the wait.
            sheet = controller.get().supportFragmentManager.fragments.filterIsInstance<PickerFragmentDialog>().firstOrNull()
            sheet?.view != null
        }
        val picker = sheet!!.requireView()
        val items = picker.findViewById<RecyclerView>(R.id.rvItems)
        app.waitUntil { items.childCount > 0 }
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text == choice }.performClick()
        picker.findViewById<View>(R.id.btnConfirm).performClick()
        // Waits for every picker to be gone before the port-in screen is looked up again.
        app.waitUntil { controller.get().supportFragmentManager.fragments.none { it is PickerFragmentDialog } }
        return screen { it is PortInFragment }.requireView()
    }

    private fun orderProducts(): List<LoginResponse.OrderProduct> =
        runBlocking { GlobalContext.get().get<CustomerApi>().login(token).response!!.orderProduct }

    /**
     * Waits for a fragment that accept takes and that has a view; accept runs first and gets null
     * too, so it must handle null itself, as the is-checks do.
     */
    private fun screen(accept: (Fragment?) -> Boolean): Fragment =
        app.waitForScreen(controller) { accept(it) && it!!.view != null }!!
}
