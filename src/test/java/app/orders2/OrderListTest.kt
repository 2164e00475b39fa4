/*
 * Drives the app under Robolectric through the basket sheet on the offer details. A session is
 * registered through services from Koin, the details of the first available offer are opened, and
 * a second order is put straight into the scoped OrderRepository so the basket holds two. The test
 * deletes one row through the confirmation sheet and waits for the sheet to close. It then refills
 * the basket and edits the second row. The two private helpers find fragments by type among the
 * activity's fragments, and sheet keeps polling until the fragment has a view.
 */
package app.orders2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.AccountService
import api.PreferencesRepository
import app.offers.AvailableOffersParams
import app.offers.GetAvailableOffersUseCase
import app.order2.OfferDetailsFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import domain.Result
import infosheet.ActionBottomSheetFragment
import kotlinx.coroutines.runBlocking
import order.OrderRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/**
 * From the offer details with two SIMs in the basket: the basket sheet deletes one after its
 * confirmation, and editing the other opens its details.
 */
@RunWith(AppTestRunner::class)
class OrderListTest {

    /**
     * Used as a JUnit rule, so it is applied around the test method.
     */
    @get:Rule
    val app = AppStart()

    @Test
    fun `a SIM is deleted from the basket and the other one is edited`() {
        val koin = GlobalContext.get()
        val controller = app.launch()
        // Waits for any screen with a view before registering, so the calls below run against a
        // started activity.
        app.waitForScreen(controller) { it?.view != null }
        val offers = runBlocking {
            // Registration returns the session UUID. The two !! fail the test at once if the
            // response or its session is missing.
            val token = koin.get<AccountService>().register(
                RegistrationRequest("buyer@example.com", "Secret123!", "", "model", "device-1", "fcm", true, hasPushEnabled = false, batteryCapacity = 4000)
            ).response!!.sessionUuid!!
            // The token is stored before the offers use case runs. The cast after it throws on any
            // non-success Result, so a failed fetch stops the test there.
            koin.get<PreferencesRepository>().setSessionToken(token)
            (koin.get<GetAvailableOffersUseCase>().run(AvailableOffersParams(null)) as Result.Success).value
        }
        val activity = controller.get()
        // Opens the details of offers[0] directly through the billing manager. At least two offers
        // are needed, since offers[1] is used below.
        activity.screenTracker.navigateTo(activity.billingManager.offerDetailsScreen(offers[0], null, false, false, false))
        // details keeps this first details view, so the edit step can later tell a newly opened
        // details screen from it.
        val details = app.waitForScreen(controller) { it is OfferDetailsFragment && it.view != null }!!.requireView()
        val content = details.findViewById<View>(R.id.nsContent)
        // nsContent turning visible is taken as the sign that the details have loaded before the
        // basket is touched.
        app.waitUntil { content.visibility == View.VISIBLE }

        // A second SIM in the basket, as the offer details of another offer put it there.
        val name = OrderRepository::class.java.name
        // The scope id and the qualifier are both the repository's class name. getOrCreateScope
        // returns an existing scope with that id, so the test works on the same basket instance
        // the screens use.
        val basket = koin.getOrCreateScope(name, named(name)).get<OrderRepository>()
        // single() asserts that opening the details put exactly one order in the basket.
        val first = basket.orderInfos().single()
        // The copy gets id + 1 (for example 7 and 8), so the later id check can tell which row was
        // deleted.
        basket.add(offers[1], first.copy(id = first.id + 1, tariffName = offers[1].tariffName))
        val orderList = details.findViewById<View>(R.id.vgOrderList)
        app.waitUntil { orderList.isShown }
        orderList.performClick()

        val sheet = sheet<OrderListBottomSheetFragment>(controller)
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvOffers)
        // Both rows must be laid out before index 1 is read, or getChildAt(1) returns null.
        app.waitUntil { rows.childCount == 2 }
        // Deleting row 1 asks for confirmation in an ActionBottomSheetFragment, and its positive
        // button confirms.
        rows.getChildAt(1).findViewById<View>(R.id.btnDelete).performClick()
        sheet<ActionBottomSheetFragment>(controller).requireView().findViewById<View>(R.id.btnPositive).performClick()
        app.waitUntil { basket.orderInfos().size == 1 }
        // Only the first order's id remains, so the delete removed the second row's order.
        assertEquals(listOf(first.id), basket.orderInfos().map { it.id })

        // With one SIM left the sheet closes; opened again, its edit opens that SIM's details.
        app.waitUntil { sheetOrNull<OrderListBottomSheetFragment>(controller) == null }
        // id + 2 does not reuse the deleted id + 1, so the order in the edited details can be told
        // apart from it.
        basket.add(offers[1], first.copy(id = first.id + 2))
        // The button takes one click in 750 ms: it is clicked until the sheet opens.
        app.waitUntil {
            if (orderList.isShown) orderList.performClick()
            sheetOrNull<OrderListBottomSheetFragment>(controller) != null
        }
        val again = sheet<OrderListBottomSheetFragment>(controller).requireView().findViewById<RecyclerView>(R.id.rvOffers)
        app.waitUntil { again.childCount == 2 }
        again.getChildAt(1).findViewById<View>(R.id.btnEdit).performClick()
        // it.view != details skips the first details screen, so the wait ends only on the screen
        // opened by the edit.
        val edited = app.waitForScreen(controller) { it is OfferDetailsFragment && it.view != details && it.view != null } as OfferDetailsFragment
        assertTrue(edited.offerParams.isEditing)
        // The edited details carry the order from row 1, the one added with id + 2.
        assertEquals(first.id + 2, edited.offerParams.currentOrderInfo!!.id)
    }

    /**
     * Returns the first top-level fragment of type T in the activity's fragment manager, or null.
     * Child fragments are not searched.
     */
    private inline fun <reified T : Fragment> sheetOrNull(controller: org.robolectric.android.controller.ActivityController<*>): T? =
        (controller.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Polls until a T with a created view exists, so callers can call requireView on the result
     * straight away.
     */
    private inline fun <reified T : Fragment> sheet(controller: org.robolectric.android.controller.ActivityController<*>): T {
        var found: T? = null
        app.waitUntil {
            found = sheetOrNull<T>(controller)
            found?.view != null
        }
        return found!!
    }
}
