/*
 * Opens the Tariff tab, goes through its manage sheet to the network services screen and switches
 * premium numbers on, then reads the customer's session from the backend to see the flag set. A
 * second switch while the view model still lists the change as pending must show the pending error
 * text and leave the backend flag true.
 */
package app.networkservices

import android.view.View
import android.widget.TextView
import app.cards.ui.TariffTab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A network service switched on from the manage sheet reaches the backend; switching it again
 * while that change is pending shows the pending error.
 */
@RunWith(AppTestRunner::class)
class EditNetworkServicesFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `premium numbers are switched on and a second change waits for the first`() {
        val tab = TariffTab(app).open()
        tab.openManageSheet().findViewById<View>(R.id.btnNetworkService).performClick()
        val fragment = app.waitForScreen(tab.controller) { it is EditNetworkServicesFragment && it.view != null } as EditNetworkServicesFragment
        val screen = fragment.requireView()
        val premium = screen.findViewById<View>(R.id.tPremiumNumbersService)

        premium.performClick()
        // Polls the backend rather than the screen, so the change is known to have reached it.
        app.waitUntil { services(tab).get("premium_services").asBoolean }
        // The second click only tests the pending case once the view model records the change as
        // pending.
        app.waitUntil { fragment.viewModel.pending?.containsKey("premium_services") == true }

        premium.performClick()
        val error = screen.findViewById<TextView>(R.id.tvPremiumNumbersServiceError)
        app.waitUntil { error.visibility == View.VISIBLE }
        assertEquals(screen.context.getString(R.string.network_services_pending_error_text), error.text.toString())
        assertEquals(true, services(tab).get("premium_services").asBoolean)
    }

    /**
     * Makes a fresh GET of the session on each call, so every check sees the backend's current
     * state, and always reads the first customer_product's network_services.
     */
    private fun services(tab: TariffTab) = tab.sim.call("GET", "api/customer/session").getAsJsonObject("response")
        .getAsJsonArray("customer_product")[0].asJsonObject.getAsJsonObject("network_services")
}
