package app.cards.ui

import android.view.View
import android.widget.TextView
import app.sim2.Subscription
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
 * J25: after the passcode the Tariff tab shows each SIM as a card of its own state.
 */
@RunWith(AppTestRunner::class)
class MainFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a SIM card on its way and an active eSIM show as two cards with their own buttons`() {
        val tab = TariffTab(app).open()
        val adapter = tab.pager.adapter!!
        assertEquals(3, adapter.itemCount)
        assertEquals(Subscription.Status.P_SIM_NON_ACTIVATED.typeId, adapter.getItemViewType(0))
        assertEquals(Subscription.Status.EXISTING.typeId, adapter.getItemViewType(1))
        assertEquals(Subscription.Status.NEW.typeId, adapter.getItemViewType(2))

        assertNotNull(tab.page(0).findViewById<View>(R.id.btnActivate))
        val active = tab.page(1)
        assertNotNull(active.findViewById<View>(R.id.btnRenveRenCard))
        assertEquals(View.VISIBLE, active.findViewById<View>(R.id.tvESim).visibility)
        assertTrue(active.findViewById<TextView>(R.id.tvPhoneNumberTitle).text.isNotBlank())
    }
}
