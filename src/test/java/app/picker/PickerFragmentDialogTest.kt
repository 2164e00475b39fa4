/*
 * Opens the Tariff tab of an active SIM through TariffTab, taps spending limit on the manage
 * sheet, picks the third row of the picker and confirms. The test checks that the picker opens as
 * a dialog above the tab, that the SIM's credit limit at the backend becomes the chosen item's
 * uuid, and that the picker closes.
 */
package app.picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cards.ui.TariffTab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The spending limit of a SIM is chosen in the picker that the manage sheet opens.
 */
@RunWith(AppTestRunner::class)
class PickerFragmentDialogTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the chosen spending limit is set on the SIM`() {
        val tab = TariffTab(app).open()
        tab.openManageSheet().findViewById<View>(R.id.btnSpendingLimit).performClick()
        // The picker is a sheet over the Tariff tab.
        val picker = tab.dialog<PickerFragmentDialog>()
        // The top screen is still the tab's parent, so the picker did not replace it.
        assertSame(tab.screen.parentFragment, app.waitForScreen(tab.controller) { true })
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvItems)
        // More than two rows are needed before adapter position 2 exists.
        app.waitUntil { list.childCount > 2 }

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        picker.requireView().findViewById<View>(R.id.btnConfirm).performClick()

        // items[2] is the item behind adapter position 2, the row that was clicked.
        val chosen = picker.items[2].uuid
        app.waitUntil {
            // The session is polled until the product's credit_limit_uuid equals the chosen uuid.
            // single requires exactly one product of that type.
            tab.sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonArray("customer_product")
                .map { it.asJsonObject }.single { it.get("type").asInt == 0 }.get("credit_limit_uuid").asString == chosen
        }
        app.waitUntil { tab.controller.get().supportFragmentManager.fragments.none { it is PickerFragmentDialog } }
    }
}
