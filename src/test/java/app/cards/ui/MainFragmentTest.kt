package app.cards.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.qr.share.ShareQrBottomSheetFragment
import app.sim2.Subscription.Status
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The Tariff tab after the passcode: each SIM as a card of its own state (J25), and an eSIM
 * installed from its card (J27).
 */
@RunWith(AppTestRunner::class)
class MainFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `SIMs in different states show as cards with their own buttons`() {
        val tab = TariffTab(app).open()
        val types = (0 until tab.pager.adapter!!.itemCount).map { tab.pager.adapter!!.getItemViewType(it) }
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
        assertEquals(View.VISIBLE, tab.screen.requireView().findViewById<View>(R.id.tvAvailableGb).visibility)
    }

    @Test
    fun `installing an eSIM shows its QR code`() {
        val tab = TariffTab(app).open()

        tab.page(tab.position(Status.E_SIM_NON_INSTALLED)).findViewById<View>(R.id.btnInstall).performClick()

        val qr = tab.dialog<ShareQrBottomSheetFragment>().requireView().findViewById<ImageView>(R.id.ivQr)
        app.waitUntil { qr.drawable != null }
    }
}
