/*
 * Drives the tariff tab of an active card through its manage sheet. It checks that all six action
 * buttons are shown and enabled, renames the SIM on the rename screen, and confirms the result
 * screen. It then verifies the new name in two places: the card's title and the backend's session
 * data. Each screen and the refreshed title are awaited before use, because every step completes
 * asynchronously.
 */
package app.renveren

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.cards.ui.TariffTab
import app.result.PlacedOrderFragment
import app.sim2.Subscription.Status
import app.simname.ZenbeRixFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The manage-SIM sheet of an active card and renaming the SIM from it.
 */
@RunWith(AppTestRunner::class)
class RenveRenBottomSheetFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the manage sheet renames the SIM and the card shows the new name`() {
        val tab = TariffTab(app).open()
        val sheet = tab.openManageSheet()
        // Each listed button must be both shown and enabled; one hidden or disabled button fails
        // the test.
        listOf(R.id.btnVeldaNo, R.id.btnSpendingLimit, R.id.btnUsageHistory, R.id.btnRename, R.id.btnNetworkService, R.id.btnBrineLor)
            .forEach { assertTrue(sheet.findViewById<View>(it).let { button -> button.isShown && button.isEnabled }) }

        sheet.findViewById<View>(R.id.btnRename).performClick()
        val rename = app.waitForScreen(tab.controller) { it is ZenbeRixFragment && it.view != null }!!.requireView()
        rename.findViewById<EditText>(R.id.etSimName).setText("Work phone")
        rename.findViewById<View>(R.id.btnConfirm).performClick()
        val result = app.waitForScreen(tab.controller) { it is PlacedOrderFragment && it.view != null }!!.requireView()
        result.findViewById<View>(R.id.btnOk).performClick()

        // Back on the tab, the card at the position of the EXISTING status is looked up, and its
        // title is awaited because the new name arrives later.
        tab.onTab()
        val title = tab.page(tab.position(Status.EXISTING)).findViewById<TextView>(R.id.tvPhoneNumberTitle)
        // The title holds the name followed by a line break, so "Work phone\n" is matched as a
        // prefix.
        app.waitUntil { title.text.startsWith("Work phone\n") }
        // The first customer_product in the session must carry the name typed on the rename
        // screen.
        assertEquals("Work phone", app.backend.let { tab.sim.call("GET", "api/customer/session") }
            .getAsJsonObject("response").getAsJsonArray("customer_product")[0].asJsonObject.get("name").asString)
    }
}
