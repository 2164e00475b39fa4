/*
 * Opens the SIM row in settings and checks the SIM info screen. It must show the same phone number
 * as settings. It must also show the PUK 1 and NSCE values from the first product's sim_details in
 * the backend, each behind its label.
 */
package app.settings

import android.view.View
import android.widget.TextView
import app.sim.SimInfoFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SimInfoTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the SIM row opens the SIM's number and PUK codes`() {
        val sim = app.register("hugo@example.com")
        val (controller, settings) = app.openSettings(sim.token)
        // The number is taken from settings so the two screens are compared with each other, not
        // with a fixed value.
        val number = settings.requireView().findViewById<TextView>(R.id.mtvPhoneNumber).text.toString()

        settings.requireView().findViewById<View>(R.id.cvSim).performClick()

        val info = app.waitForScreen(controller) { it is SimInfoFragment && it.view != null }!!.requireView()
        val details = sim.call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonArray("customer_product")[0].asJsonObject.getAsJsonObject("sim_details")
        assertEquals(number, info.findViewById<TextView>(R.id.mtvPhoneNumber).text.toString())
        // Each value is shown behind its label, as PUK 1: followed by the backend's puk1.
        assertEquals("PUK 1: " + details.get("puk1").asString, info.findViewById<TextView>(R.id.mtvPUK1).text.toString())
        assertEquals("NSCE: " + details.get("nsce").asString, info.findViewById<TextView>(R.id.mtvNSCE).text.toString())
    }
}
