/*
 * Test helper that builds a customer on the backend, brings the app to the Tariff tab and then
 * gives tests access to its card pager. open prepares the backend through an ActiveSim, creates
 * and pays an order for two products of the SIM's offer, confirms the e-mail and sets a payment
 * method, then runs the caller's before block and starts the app past the passcode. onTab then
 * fills in screen. pager, position and page all read through screen, so onTab must run before
 * them, and again after the tab has been left.
 */
package app.cards.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.renveren.RenveRenBottomSheetFragment
import app.sim.ActiveSim
import app.sim.pastPasscode
import app.sim2.Subscription
import app.tabs.HomeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.ui.activity.MainActivity
import org.robolectric.android.controller.ActivityController

/**
 * A customer with an active eSIM, a SIM card on its way and an eSIM to install, past every
 * checkpoint, signed in with the passcode 1234 and on the Tariff tab; [open] runs its `before`
 * (usage on the SIMs, say) just before the app starts.
 */
class TariffTab(val app: AppStart) {
    /**
     * Set by open, like the other lateinit fields; reading any of them before that throws.
     */
    lateinit var sim: ActiveSim
    lateinit var simCardUuid: String
    lateinit var controller: ActivityController<MainActivity>
    lateinit var screen: MainFragment

    fun open(email: String = "tariff@example.com", before: TariffTab.() -> Unit = {}): TariffTab {
        sim = ActiveSim(app.backend, email)
        val uuid = sim.offerUuid
        // A single order holds the offer twice, once as type 1 and once as type 0; the type-1
        // product's uuid is kept below as simCardUuid.
        val order = sim.call("POST", "api/order/create", """{"product_list":[{"offer_uuid":"$uuid","type":1},{"offer_uuid":"$uuid","type":0}]}""")
            .getAsJsonObject("response").get("order_uuid").asString
        // The order is marked paid on the backend directly, so no payment flow runs in the app.
        app.backend.markPaid(order)
        // first picks the type-1 order product and throws if the session has none.
        simCardUuid = sim.call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonArray("order_product").map { it.asJsonObject }.first { it.get("type").asInt == 1 }.get("uuid").asString
        sim.call("GET", "api/customer/email/confirm?token=${app.backend.emailTokenFor(email)}")
        sim.call("POST", "api/customer/payment/method", """{"payment_method":1}""")
        // before runs with this helper as its receiver once sim is set, so it can use sim.uuid,
        // and before the app starts.
        before()
        controller = app.pastPasscode(sim.token)
        return onTab()
    }

    /** The Tariff tab once home shows it (again, after a screen opened from it), its cards loaded. */
    fun onTab(): TariffTab {
        val home = app.waitForScreen(controller) { it is HomeFragment && it.view != null } as HomeFragment
        // The cast is made with as? inside the wait, so a missing fragment or another fragment
        // under the TARIFF tag only keeps the wait going.
        app.waitUntil { (home.childFragmentManager.findFragmentByTag("TARIFF") as? MainFragment)?.view != null }
        screen = home.childFragmentManager.findFragmentByTag("TARIFF") as MainFragment
        // A pager without an adapter counts as having zero items.
        app.waitUntil { (pager.adapter?.itemCount ?: 0) > 0 }
        return this
    }

    /**
     * Read from screen on every access, so it follows the latest onTab.
     */
    val pager: ViewPager2 get() = screen.requireView().findViewById(R.id.vpSimCards)

    /** The position of the first card of [status] in the pager. */
    fun position(status: Subscription.Status): Int =
        (0 until pager.adapter!!.itemCount).first { pager.adapter!!.getItemViewType(it) == status.typeId }

    /** The laid-out page at [position] of the card pager, the pager turned to it. */
    fun page(position: Int): View {
        // The page is switched without smooth scrolling; ViewPager2's first child is its internal
        // RecyclerView, where the holder for the position appears once it is bound.
        pager.setCurrentItem(position, false)
        val list = pager.getChildAt(0) as RecyclerView
        app.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The manage sheet of the active eSIM, opened from its card. */
    fun openManageSheet(): View {
        page(position(Subscription.Status.EXISTING)).findViewById<View>(R.id.btnRenveRenCard).performClick()
        return dialog<RenveRenBottomSheetFragment>().requireView()
    }

    /** The dialog of type [T] once it shows. */
    inline fun <reified T : androidx.fragment.app.Fragment> dialog(): T {
        var found: T? = null
        app.waitUntil {
            // Only the activity's fragment manager is searched, so dialogs shown by child managers
            // are not found here.
            found = controller.get().supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            found?.view != null
        }
        return found!!
    }
}
