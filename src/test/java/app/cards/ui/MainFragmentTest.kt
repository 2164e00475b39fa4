/*
 * Opens the Tariff tab through TariffTab and checks its SIM card pager and the plan figures shown
 * above it. The first test records usage on the active eSIM before the app starts, compares the
 * pager's view types with the four expected statuses, looks for each card's own button and reads
 * the remaining amounts. The second test clicks install on the eSIM card and waits for the share
 * sheet's QR image.
 */
package app.cards.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.qr.share.ShareQrBottomSheetFragment
import app.sim2.Subscription.Status
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The Tariff tab after the passcode: each SIM as a card of its own state, the active one with what
 * its usage leaves of its plan, and an eSIM installed from its card.
 */
@RunWith(AppTestRunner::class)
class MainFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `SIMs in different states show as cards with their own buttons, the active one with what is left of its plan`() {
        // The active eSIM's plan has 3 GB, 60 minutes and 100 SMS a month.
        val tab = TariffTab(app).open {
            val now = Instant.now().epochSecond - 60
            // Against the plan, the remainders asserted below mean the records count as 1.25 GB,
            // 10 minutes and 3 SMS; 1_342_177_280 is 1.25 × 1024³.
            app.backend.recordUsage(sim.uuid, 5, 1_342_177_280, now)
            app.backend.recordUsage(sim.uuid, 2, 600, now)
            app.backend.recordUsage(sim.uuid, 7, 3, now)
        }
        val types = (0 until tab.pager.adapter!!.itemCount).map { tab.pager.adapter!!.getItemViewType(it) }
        // Both lists are sorted, so only which view types appear is checked, not the order of the
        // cards; a duplicate or missing card still fails.
        assertEquals(
            listOf(Status.P_SIM_NON_ACTIVATED, Status.E_SIM_NON_INSTALLED, Status.EXISTING, Status.NEW).map { it.typeId }.sorted(),
            types.sorted()
        )

        assertNotNull(tab.page(tab.position(Status.P_SIM_NON_ACTIVATED)).findViewById<View>(R.id.btnActivate))
        assertNotNull(tab.page(tab.position(Status.E_SIM_NON_INSTALLED)).findViewById<View>(R.id.btnInstall))
        val active = tab.page(tab.position(Status.EXISTING))
        assertNotNull(active.findViewById<View>(R.id.btnRenveRenCard))
        assertEquals(View.VISIBLE, active.findViewById<View>(R.id.tvESim).visibility)
        assertTrue(active.findViewById<TextView>(R.id.tvPhoneNumberTitle).text.isNotBlank())
        val plan = tab.screen.requireView()
        assertEquals(View.VISIBLE, plan.findViewById<View>(R.id.tvAvailableGb).visibility)
        // The GB figure is waited on because usage loads after the cards, and it is written with a
        // decimal comma; once it matches, minutes and SMS are read directly.
        app.waitUntil { plan.findViewById<TextView>(R.id.tvAvailableGb).text.toString() == "1,75 GB left" }
        assertEquals("50 min left", plan.findViewById<TextView>(R.id.tvAvailableMinutes).text.toString())
        assertEquals("97 SMS left", plan.findViewById<TextView>(R.id.tvAvailableSms).text.toString())
    }

    @Test
    fun `installing an eSIM shows its QR code`() {
        val tab = TariffTab(app).open()

        tab.page(tab.position(Status.E_SIM_NON_INSTALLED)).findViewById<View>(R.id.btnInstall).performClick()

        val qr = tab.dialog<ShareQrBottomSheetFragment>().requireView().findViewById<ImageView>(R.id.ivQr)
        // The QR image is set after the sheet's view exists, so the test waits for its drawable.
        app.waitUntil { qr.drawable != null }
    }
}
