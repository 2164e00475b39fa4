package app.devices.emissions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sustainability.SustainabilityScreens
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import infosheet.ActionBottomSheetFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The emission details opened from the dashboard: the totals, the devices, and removing a
 * wearable.
 */
@RunWith(AppTestRunner::class)
class EmissionDetailsFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the emission details list the wearable and remove it`() {
        val screens = SustainabilityScreens(app, "emma@example.com")
        screens.sim.call("POST", "api/device/update/install", """{"has_refurbished":1}""")
        screens.sim.call("POST", "api/customer/wearable/add", """{"wearable_uuid":"wearable-watch-a","has_refurbished":false}""")
        screens.openTab()
        screens.dashboard.requireView().findViewById<View>(R.id.btnEmissionDetails).performClick()

        val details = app.waitForScreen(screens.controller) { it is EmissionDetailsFragment && it.view != null }!!
        val devices = details.requireView().findViewById<RecyclerView>(R.id.rvDevice)
        var delete: View? = null
        app.waitUntil {
            delete = (0 until devices.childCount).map { devices.getChildAt(it) }
                .mapNotNull { it.findViewById<View>(R.id.ivDelete) }
                .firstOrNull { it.visibility == View.VISIBLE }
            delete != null
        }
        delete!!.performClick()

        var confirmation: ActionBottomSheetFragment? = null
        app.waitUntil {
            confirmation = screens.controller.get().supportFragmentManager.fragments
                .filterIsInstance<ActionBottomSheetFragment>().firstOrNull()
            confirmation?.view != null
        }
        confirmation!!.requireView().findViewById<View>(R.id.btnPositive).performClick()

        app.waitUntil {
            screens.sim.call("GET", "api/customer/wearable/list").getAsJsonArray("response").size() == 0
        }
    }
}
