/*
 * Opens the emission details from the sustainability dashboard for a customer with a refurbished
 * phone and one wearable, and checks the screen. Once a visible delete icon shows in the device
 * list, it checks that the content is laid out with nothing drawn over it and that the chart has a
 * bar above zero. It then deletes the wearable through the confirmation sheet and waits until the
 * backend lists no wearables. It ends by checking that the window takes touches and that the back
 * arrow returns to HomeFragment.
 */
package app.devices.emissions

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.chartmarker.ChartItem
import app.sustainability.SustainabilityScreens
import app.tabs.HomeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.github.mikephil.charting.charts.BarChart
import infosheet.ActionBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The emission details opened from the dashboard: the content under the bar, the chart, the
 * devices, removing a wearable, and the back arrow.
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
            // Rows without an ivDelete are dropped by mapNotNull, and the first visible icon is
            // the one clicked later; the rows are searched again on every check because they bind
            // asynchronously.
            delete = (0 until devices.childCount).map { devices.getChildAt(it) }
                .mapNotNull { it.findViewById<View>(R.id.ivDelete) }
                .firstOrNull { it.visibility == View.VISIBLE }
            delete != null
        }
        // The content is laid out on the screen under the bar.
        val content = details.requireView().findViewById<View>(R.id.nsvContent)
        // Index 1 of the filled array is the content's top edge, in screen coordinates.
        val top = IntArray(2).also { content.getLocationOnScreen(it) }[1]
        assertTrue("content ${content.height} px high at $top", content.height > 0 && top < content.rootView.height)
        // Nothing is drawn over it: the views after the content in the screen's frame show nothing.
        val frame = details.requireView() as ViewGroup
        // Children after swipeRefresh in the root frame are drawn later, and so on top of it; drop
        // skips swipeRefresh and everything before it, and if swipeRefresh is not a direct child,
        // indexOfChild gives -1 and nothing is skipped.
        val over = frame.children.drop(frame.indexOfChild(details.requireView().findViewById(R.id.swipeRefresh)) + 1)
            .flatMap { it.drawn() }.toList()
        assertTrue("drawn over the content: $over", over.isEmpty())
        // Today's emissions (the phone, the watch) make a bar of their own in the chart.
        val chart = details.requireView().findViewById<ViewGroup>(R.id.chart).getChildAt(0) as BarChart
        val bars = chart.data.getDataSetByIndex(0)
        // Any entry whose ChartItem value is above zero passes; an empty data set fails.
        assertTrue("no bar above zero", (0 until bars.entryCount).any { (bars.p(it).m as ChartItem).value > 0f })
        delete!!.performClick()

        var confirmation: ActionBottomSheetFragment? = null
        app.waitUntil {
            confirmation = screens.controller.get().supportFragmentManager.fragments
                .filterIsInstance<ActionBottomSheetFragment>().firstOrNull()
            confirmation?.view != null
        }
        confirmation!!.requireView().findViewById<View>(R.id.btnPositive).performClick()

        app.waitUntil {
            // The backend's wearable list is polled until it is empty, because the deletion
            // completes after the sheet closes.
            screens.sim.call("GET", "api/customer/wearable/list").getAsJsonArray("response").size() == 0
        }

        // The loaded screen takes touches, and its back arrow leaves it.
        val window = screens.controller.get().window
        // The masked flags are zero only when FLAG_NOT_TOUCHABLE is cleared on the window.
        assertEquals("the loader blocks touches", 0, window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        details.requireView().findViewById<View>(R.id.ivBackButton).performClick()
        app.waitForScreen(screens.controller) { it is HomeFragment }
    }

    /** The shown views of this tree that draw something: a background, or a view that is not a group. */
    private fun View.drawn(): Sequence<View> = if (!isShown) emptySequence() else
        sequenceOf(this).filter { background != null || it !is ViewGroup } + ((this as? ViewGroup)?.children?.flatMap { it.drawn() } ?: emptySequence())
}
