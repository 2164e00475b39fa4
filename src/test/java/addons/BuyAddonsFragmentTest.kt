/*
 * Runs the purchase of an offset add-on from the sustainability dashboard from start to finish.
 * The backend is first brought to a state where the month's compensation is done, then the test
 * clicks btnGetExtraKg, picks the first add-on on the BuyAddonsFragment page, continues, confirms
 * in the ActionBottomSheetFragment and waits for the MainResultBottomDialog. It checks the new
 * option on the backend before the result is dismissed, and the dashboard's kg-left text after.
 */
package addons

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sustainability.SustainabilityContainerFragment
import app.sustainability.SustainabilityScreens
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import infosheet.ActionBottomSheetFragment
import mainresult.MainResultBottomDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The add-ons page of the sustainability pager, opened from the dashboard once the month's kg are
 * compensated and the customer is still not carbon neutral.
 */
@RunWith(AppTestRunner::class)
class BuyAddonsFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `extra kg are bought as an offset add-on for the SIM`() {
        val screens = SustainabilityScreens(app, "bert@example.com")
        // The customer uuid is read first because the compensation request below must name it.
        val customer = screens.sim.call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonObject("customer").get("uuid").asString
        // A new phone (70 kg) keeps the customer above the month's 5 kg, all compensated.
        screens.sim.call("POST", "api/device/update/install", """{"has_refurbished":0}""")
        // The 5 kg compensated here match the month's amount, so the month counts as fully
        // compensated.
        screens.sim.call(
            "POST", "api/green/compensation/compensate",
            """{"compensations":[{"customer_uuid":"$customer","project_uuid":"project-peat","compensation":5}]}"""
        )
        screens.openTab()
        val extraKg = screens.dashboard.requireView().findViewById<View>(R.id.btnGetExtraKg)
        val container = screens.dashboard.parentFragment as SustainabilityContainerFragment
        // The click waits for both the visible button and a backward page position in the
        // container's adapter.
        app.waitUntil { extraKg.visibility == View.VISIBLE && container.adapter?.backwardPagePosition() != null }
        extraKg.performClick()

        val activity = screens.controller.get()
        var page: BuyAddonsFragment? = null
        // The page is a child of the sustainability container, not of the activity, and is taken
        // only once it is resumed, so its view and list exist.
        app.waitUntil {
            page = screens.dashboard.parentFragment!!.childFragmentManager.fragments
                .filterIsInstance<BuyAddonsFragment>().firstOrNull()
            page?.isResumed == true
        }
        val addons = page!!.requireView().findViewById<RecyclerView>(R.id.rvAddons)
        app.waitUntil { addons.childCount > 0 }
        addons.getChildAt(0).performClick()
        val continueButton = page!!.requireView().findViewById<View>(R.id.btnContinue)
        // The row's click enables Continue asynchronously, so the test waits for it before
        // clicking.
        app.waitUntil { continueButton.isEnabled }
        continueButton.performClick()

        var confirmation: ActionBottomSheetFragment? = null
        app.waitUntil {
            confirmation = activity.supportFragmentManager.fragments.filterIsInstance<ActionBottomSheetFragment>().firstOrNull()
            confirmation?.view != null
        }
        confirmation!!.requireView().findViewById<View>(R.id.btnPositive).performClick()

        var result: MainResultBottomDialog? = null
        app.waitUntil {
            result = activity.supportFragmentManager.fragments.filterIsInstance<MainResultBottomDialog>().firstOrNull()
            result?.view != null
        }
        // The first customer product's options must include addon-offset-20, and the failure
        // message prints the whole array; Kotlin's assert is checked only when JVM assertions are
        // enabled.
        val options = screens.sim.call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonArray("customer_product")[0].asJsonObject.getAsJsonArray("option_uuids")
        assert(options.any { it.asString == "addon-offset-20" }) { options.toString() }

        // Back on the dashboard, without pulling to refresh, the bought 20 kg are left to compensate.
        result!!.requireView().findViewById<View>(R.id.btnOk).performClick()
        val kgLeft = screens.dashboard.requireView().findViewById<TextView>(R.id.tvKgLeft)
        // The expected text comes from the same string resource filled with 20, so it follows the
        // app's own format.
        app.waitUntil { kgLeft.isShown && kgLeft.text.toString() == activity.getString(R.string.sustainability_main_kg_left, "20") }
    }
}
