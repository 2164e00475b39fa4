/*
 * Opens the village map from the dashboard's forest card; helpers find the first pager card, open
 * its details, tap subscribe and confirm in the action sheet. The first test checks that
 * addon-village-tree lands on the SIM's first product, that the card then shows as subscribed, and
 * that the about screen leads to the usage history. The second adds the same option directly
 * through the backend before subscribing, so the app's own request is refused, an alert appears
 * and the button keeps its Subscribe label.
 */
package app.village

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.alert.dialog.AlertDialogFragment
import app.sustainability.SustainabilityScreens
import app.undo.usagehistory.UsageHistoryFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import infosheet.ActionBottomSheetFragment
import mainresult.MainResultBottomDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The village map from the dashboard's forest card: its projects' cards, one project's
 * subscription screen and the about screen with the history of contributions.
 */
@RunWith(AppTestRunner::class)
class VillageMapFragmentTest {

    @get:Rule
    val app = AppStart()

    private fun openMap(screens: SustainabilityScreens): VillageMapFragment {
        screens.openTab().dashboard.requireView().findViewById<View>(R.id.vgForest).performClick()
        // The cast holds because accept passes only once the container holds a VillageMapFragment
        // with a view.
        return app.waitForScreen(screens.controller) { it is VillageMapFragment && it.view != null } as VillageMapFragment
    }

    /** The pager card of the forest's add-on (the cards come sorted by place, forest first). */
    private fun forestCard(map: VillageMapFragment): View {
        // ViewPager2's first child is its inner RecyclerView, which is how the holder for position
        // 0 is reached.
        val cards = (map.requireView().findViewById<ViewPager2>(R.id.vpSubscriptions).getChildAt(0) as RecyclerView)
        app.waitUntil { cards.findViewHolderForAdapterPosition(0) != null }
        return cards.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * The confirmation sheet is searched in the activity's fragment manager, not the container;
     * the info screen is returned so a caller can inspect it afterwards.
     */
    private fun openForestSubscription(screens: SustainabilityScreens, map: VillageMapFragment): VillageSubscriptionInfoFragment {
        forestCard(map).findViewById<View>(R.id.tvDetails).performClick()
        val info = app.waitForScreen(screens.controller) { it is VillageSubscriptionInfoFragment && it.view != null }
        info!!.requireView().findViewById<View>(R.id.btnSubscribe).performClick()
        var confirmation: ActionBottomSheetFragment? = null
        app.waitUntil {
            confirmation = screens.controller.get().supportFragmentManager.fragments
                .filterIsInstance<ActionBottomSheetFragment>().firstOrNull()
            confirmation?.view != null
        }
        confirmation!!.requireView().findViewById<View>(R.id.btnPositive).performClick()
        // waitForScreen returned only once info was a VillageSubscriptionInfoFragment, so this
        // cast holds.
        return info as VillageSubscriptionInfoFragment
    }

    /**
     * Reads option_uuids of the first customer product straight from the backend, apart from what
     * the app shows; with no products the index throws.
     */
    private fun options(screens: SustainabilityScreens) =
        screens.sim.call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonArray("customer_product")[0].asJsonObject.getAsJsonArray("option_uuids").map { it.asString }

    @Test
    fun `a project is subscribed from its screen and the about screen opens the contributions`() {
        val screens = SustainabilityScreens(app, "vera@example.com")
        val map = openMap(screens)
        openForestSubscription(screens, map)

        val activity = screens.controller.get()
        var result: MainResultBottomDialog? = null
        app.waitUntil {
            // The result dialog sits on the activity's fragment manager as well, and its view must
            // exist before btnOk is tapped.
            result = activity.supportFragmentManager.fragments.filterIsInstance<MainResultBottomDialog>().firstOrNull()
            result?.view != null
        }
        // The backend must already hold the option before the dialog is dismissed; on failure the
        // message lists the options found.
        assert("addon-village-tree" in options(screens)) { options(screens).toString() }
        result!!.requireView().findViewById<View>(R.id.btnOk).performClick()

        // Back on the map, the card shows the subscription that the project's screen handed back.
        app.waitForScreen(screens.controller) { it === map && it.view != null }
        // forestCard is called on every poll, because the holder at position 0 may be rebound when
        // the card's data changes.
        app.waitUntil { forestCard(map).findViewById<View>(R.id.tvSubscribed).visibility == View.VISIBLE }

        map.requireView().findViewById<View>(R.id.tvAbout).performClick()
        val about = app.waitForScreen(screens.controller) { it is AboutVillageFragment && it.view != null }!!
        val planted = about.requireView().findViewById<TextView>(R.id.tvPlanted)
        // Only the suffix is checked, since the count before it comes from the backend.
        assert(planted.text.endsWith("trees planted")) { planted.text }
        about.requireView().findViewById<View>(R.id.btnHistory).performClick()
        app.waitForScreen(screens.controller) { it is UsageHistoryFragment }
    }

    @Test
    fun `a subscription that the backend refuses shows the error and leaves the button`() {
        val screens = SustainabilityScreens(app, "walt@example.com")
        val map = openMap(screens)
        // The return value is ignored; the call only waits until the card at position 0 is bound.
        forestCard(map)
        // Subscribed elsewhere after the map was loaded: the backend refuses the second time.
        screens.sim.call("POST", "api/customer/product/addon/add",
            """{"customer_product_uuid":"${screens.sim.uuid}","option_uuid":"addon-village-tree"}""")

        val info = openForestSubscription(screens, map)
        // The refusal appears as an AlertDialogFragment in the info screen's child fragment
        // manager, not in the activity's.
        app.waitUntil { info.childFragmentManager.fragments.any { it is AlertDialogFragment } }
        val button = info.requireView().findViewById<TextView>(R.id.btnSubscribe)
        assert(button.text.toString() == "Subscribe") { button.text }
    }
}
