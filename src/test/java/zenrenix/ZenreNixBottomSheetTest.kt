/*
 * Runs the wearable-adding flow against the backend the screens helper talks to. It posts an
 * install flag, opens the sustainability tab and emission details, then taps the first device row
 * that has a label. The bottom sheet is filled field by field through pick, and the test ends once
 * the backend lists exactly one wearable.
 */
package zenrenix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.devices.emissions.EmissionDetailsFragment
import app.picker.PickerFragmentDialog
import app.sustainability.SustainabilityScreens
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Adding a wearable from the emission details: type, brand and model picked in the pickers.
 */
@RunWith(AppTestRunner::class)
class ZenreNixBottomSheetTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a watch is added to the CO2 tracking`() {
        val screens = SustainabilityScreens(app, "will@example.com")
        screens.sim.call("POST", "api/device/update/install", """{"has_refurbished":1}""")
        screens.openTab()
        screens.dashboard.requireView().findViewById<View>(R.id.btnEmissionDetails).performClick()
        val details = app.waitForScreen(screens.controller) { it is EmissionDetailsFragment && it.view != null }!!
        val devices = details.requireView().findViewById<RecyclerView>(R.id.rvDevice)
        var add: View? = null
        // Rows exist only after the list has laid out, so the search repeats; only attached
        // children are looked at, so a row scrolled out of view is not found.
        app.waitUntil {
            add = (0 until devices.childCount).mapNotNull { devices.getChildAt(it).findViewById<View>(R.id.mtvLabel) }.firstOrNull()
            add != null
        }
        add!!.performClick()

        val activity = screens.controller.get()
        var sheet: ZenreNixBottomSheet? = null
        // The sheet is looked up among the activity's fragments, and the wait holds until its view
        // exists so requireView can follow.
        app.waitUntil {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<ZenreNixBottomSheet>().firstOrNull()
            sheet?.view != null
        }
        val view = sheet!!.requireView()
        // Type "watches" (the second), then the first brand and the first model.
        pick(activity, view, R.id.mtvType, 1)
        pick(activity, view, R.id.mtvBrand, 0)
        pick(activity, view, R.id.mtvModel, 0)
        val addButton = view.findViewById<View>(R.id.btnZenreNix)
        app.waitUntil { addButton.visibility == View.VISIBLE }
        addButton.performClick()

        app.waitUntil {
            screens.sim.call("GET", "api/customer/wearable/list").getAsJsonArray("response").size() == 1
        }
    }

    /** Opens the picker of [field], picks the row [index] and confirms. */
    private fun pick(activity: androidx.fragment.app.FragmentActivity, sheet: View, field: Int, index: Int) {
        val pickers = { activity.supportFragmentManager.fragments.filterIsInstance<PickerFragmentDialog>() }
        // Any earlier picker must be gone first, so the single() below can only see the dialog
        // opened by this click.
        app.waitUntil { pickers().isEmpty() }
        sheet.findViewById<View>(field).performClick()
        app.waitUntil { pickers().singleOrNull()?.view != null }
        val picker = pickers().single()
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.rvItems)
        // index must be below the number of attached rows; the wait holds until enough rows are
        // laid out.
        app.waitUntil { rows.childCount > index }
        rows.getChildAt(index).performClick()
        picker.requireView().findViewById<View>(R.id.btnConfirm).performClick()
    }
}
