/*
 * Tests the sheet about refurbished phones on the sustainability tab. Each test opens the tab for
 * one account and waits until a RefurbishedBottomSheetFragment has a view. It then either answers
 * the question and checks that customer_device.has_refurbished in the backend session becomes 1,
 * or checks that the title contains Build.MODEL.
 */
package app.sustainability.refurbished

import android.os.Build
import android.view.View
import android.widget.TextView
import app.sustainability.SustainabilityScreens
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The sheet that the dashboard shows for a phone that has not told yet whether it is refurbished.
 */
@RunWith(AppTestRunner::class)
class RefurbishedBottomSheetFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the dashboard asks about a new device and stores that it is refurbished`() {
        val screens = SustainabilityScreens(app, "rita@example.com").openTab()
        val view = shownSheet(screens)

        view.findViewById<View>(R.id.rbRefurbished).performClick()
        val specify = view.findViewById<View>(R.id.btnSpecify)
        // The Specify button is clicked only once it has become visible after the refurbished
        // choice.
        app.waitUntil { specify.visibility == View.VISIBLE }
        specify.performClick()

        // The answer is saved asynchronously, so the session is polled until has_refurbished is no
        // longer JSON null; only then is it read again for the assertion.
        app.waitUntil {
            val device = screens.sim.call("GET", "api/customer/session").getAsJsonObject("response")
                .getAsJsonObject("customer_device")
            !device.get("has_refurbished").isJsonNull
        }
        val device = screens.sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonObject("customer_device")
        // Choosing rbRefurbished is expected to store 1.
        assertEquals(1, device.get("has_refurbished").asInt)
    }

    @Test
    fun `the sheet's title names the phone`() {
        val screens = SustainabilityScreens(app, "rita@example.com").openTab()
        val title = shownSheet(screens).findViewById<TextView>(R.id.tvTitle)

        app.waitUntil { title.text.contains(Build.MODEL) }
    }

    private fun shownSheet(screens: SustainabilityScreens): View {
        var sheet: RefurbishedBottomSheetFragment? = null
        app.waitUntil {
            // The sheet is found by type, not by tag, among the activity's fragments, taking the
            // first one that matches.
            sheet = screens.controller.get().supportFragmentManager.fragments
                .filterIsInstance<RefurbishedBottomSheetFragment>().firstOrNull()
            sheet?.view != null
        }
        return sheet!!.requireView()
    }
}
