/*
 * Walks one SIM activation end to end. It opens the tariff tab and starts activation on the page
 * of the not yet activated subscription. It then tries a number made of zeros before the number
 * the backend reports. After the naming and progress screens, it reads the customer session back
 * from the same backend and finds the product by the tab's SIM card uuid, so the name is checked
 * where it was stored rather than on screen.
 */
package zenberix

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.cards.ui.TariffTab
import app.sim2.Subscription.Status
import app.tabs.HomeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A SIM card on its way is activated by the number on it and named; a wrong number shows its
 * error.
 */
@RunWith(AppTestRunner::class)
class EnterSimCardNumberFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a wrong number is refused, the right one activates the SIM card, which gets its name`() {
        val tab = TariffTab(app).open()
        // The page is chosen by subscription status through position rather than by a fixed index.
        tab.page(tab.position(Status.P_SIM_NON_ACTIVATED)).findViewById<View>(R.id.btnActivate).performClick()
        val screen = app.waitForScreen(tab.controller) { it is EnterSimCardNumberFragment && it.view != null }!!.requireView()
        val number = screen.findViewById<EditText>(R.id.etNumber)
        val error = screen.findViewById<TextView>(R.id.tvError)

        number.setText("0000000000000")
        screen.findViewById<View>(R.id.btnContinue).performClick()
        app.waitUntil { error.visibility == View.VISIBLE }
        assertEquals(screen.context.getString(R.string.sim_activation_wrong_iccid), error.text.toString())

        // The accepted number is read from the backend's debug endpoint, field nsce of the first
        // entry, so it follows whatever SIM the backend holds.
        number.setText(tab.sim.call("GET", "api/debug/iccid").getAsJsonArray("response")[0].asJsonObject.get("nsce").asString)
        screen.findViewById<View>(R.id.btnContinue).performClick()
        val naming = app.waitForScreen(tab.controller) { it is ZenbeRixFragment && it.view != null }!!.requireView()
        naming.findViewById<EditText>(R.id.etSimName).setText("Kid")
        naming.findViewById<View>(R.id.btnConfirm).performClick()
        val progress = app.waitForScreen(tab.controller) { it is ActivationInProgressFragment && it.view != null }!!.requireView()
        progress.findViewById<View>(R.id.btnOk).performClick()

        app.waitForScreen(tab.controller) { it is HomeFragment }
        // single fails the test if no product, or more than one, carries the tab's SIM card uuid.
        val sim = tab.sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonArray("customer_product")
            .map { it.asJsonObject }.single { it.get("uuid").asString == tab.simCardUuid }
        assertEquals("Kid", sim.get("name").asString)
    }
}
