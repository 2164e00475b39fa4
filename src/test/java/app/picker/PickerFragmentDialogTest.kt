package app.picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cards.ui.TariffTab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * J33: the spending limit of a SIM is chosen in the picker that the manage sheet opens.
 */
@RunWith(AppTestRunner::class)
class PickerFragmentDialogTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the chosen spending limit is set on the SIM`() {
        val tab = TariffTab(app).open()
        tab.openManageSheet().findViewById<View>(R.id.btnSpendingLimit).performClick()
        val picker = app.waitForScreen(tab.controller) { it is PickerFragmentDialog && it.view != null } as PickerFragmentDialog
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvItems)
        app.waitUntil { list.childCount > 2 }

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        picker.requireView().findViewById<View>(R.id.btnConfirm).performClick()

        val chosen = picker.items[2].uuid
        app.waitUntil {
            tab.sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonArray("customer_product")
                .map { it.asJsonObject }.single { it.get("type").asInt == 0 }.get("credit_limit_uuid").asString == chosen
        }
        app.waitForScreen(tab.controller) { it !is PickerFragmentDialog }
    }
}
