/*
 * Tests the Tariff tab's add-ons screen from start to finish. Each test opens the tab, pages to
 * the existing SIM's card and opens the add-ons screen. It then clicks an add-on row and presses
 * through the action sheet, the confirmation sheet and then either the result sheet or an error
 * dialog. Finally it reads the SIM's option list back from the backend session. The helpers poll
 * with app.waitUntil because rows and sheets appear asynchronously. The sheets must be handled in
 * order, since each one is looked up only after the previous sheet's button has been pressed.
 */
package addon.manage

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.alert.dialog.AlertDialogFragment
import app.cards.ui.TariffTab
import app.sim2.Subscription
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * An add-on switched on from the Tariff tab's add-ons screen, through its two sheets, reaches
 * the backend and shows its result; one that the backend refuses (it cannot be combined with the
 * first) shows the error dialog; back on the tab, the card lists the add-on.
 */
@RunWith(AppTestRunner::class)
class ManageAddonsFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `an add-on is switched on and one that clashes with it is refused`() {
        val tab = TariffTab(app).open()
        // This test starts with no add-on and enters through btnToAddons; the other test seeds one
        // first and enters through btnAddonsManage.
        val screen = addonsScreen(tab, R.id.btnToAddons)
        val telecom = screen.requireView().findViewById<RecyclerView>(R.id.rvTelecom)

        row(telecom, "Extra 5 GB").performClick()
        sheet(tab, "ActionBottomSheetFragment").findViewById<View>(R.id.btnPositive).performClick()
        sheet(tab, "ActionBottomSheetFragment.confirmation").findViewById<View>(R.id.btnPositive).performClick()
        val result = sheet(tab, "app.fragments.MainResultDialogFactory")
        assertEquals("Extra 5 GB is activated", result.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The backend is checked while the result sheet is still open, so by then the add-on has
        // already been stored and is the only option.
        assertEquals(listOf("addon-data-5"), options(tab))
        result.findViewById<View>(R.id.btnOk).performClick()
        val green = screen.requireContext().getColor(R.color.green)
        // The row's tint turns green once the list rebinds after OK, so the test polls for it
        // instead of reading it once.
        app.waitUntil { row(telecom, "Extra 5 GB").backgroundTintList?.defaultColor == green }

        row(telecom, "Extra 10 GB").performClick()
        sheet(tab, "ActionBottomSheetFragment").findViewById<View>(R.id.btnPositive).performClick()
        sheet(tab, "ActionBottomSheetFragment.confirmation").findViewById<View>(R.id.btnPositive).performClick()
        // A refusal shows no result sheet; an AlertDialogFragment appears instead, and it sits in
        // the screen's child fragment manager, not the activity's.
        app.waitUntil { screen.childFragmentManager.fragments.any { it is AlertDialogFragment } }
        assertEquals(listOf("addon-data-5"), options(tab))

        screen.requireView().findViewById<View>(R.id.ivBackButton).performClick()
        // The call itself is the check: row only returns once the Tariff card's rvAddons shows a
        // matching row.
        row(tab.onTab().screen.requireView().findViewById(R.id.rvAddons), "Extra 5 GB")
    }

    @Test
    fun `an add-on switched off shows as off`() {
        val tab = TariffTab(app).open {
            // Posting the add-on to the backend here means the SIM already has addon-data-5 when
            // the add-ons screen opens.
            sim.call("POST", "api/customer/product/addon/add", """{"customer_product_uuid":"${sim.uuid}","option_uuid":"addon-data-5"}""")
        }
        val screen = addonsScreen(tab, R.id.btnAddonsManage)
        val telecom = screen.requireView().findViewById<RecyclerView>(R.id.rvTelecom)

        row(telecom, "Extra 5 GB").performClick()
        // btnNegativeFilled switches the add-on off, where btnPositive switched it on in the first
        // test.
        sheet(tab, "ActionBottomSheetFragment").findViewById<View>(R.id.btnNegativeFilled).performClick()
        sheet(tab, "ActionBottomSheetFragment.confirmation").findViewById<View>(R.id.btnPositive).performClick()
        sheet(tab, "app.fragments.MainResultDialogFactory").findViewById<View>(R.id.btnOk).performClick()
        assertEquals(emptyList<String>(), options(tab))
        val off = screen.requireContext().getColor(R.color.bg_black3)
        app.waitUntil { row(telecom, "Extra 5 GB").backgroundTintList?.defaultColor == off }
    }

    /** The add-ons screen, opened from the card of the existing SIM with [button]. */
    private fun addonsScreen(tab: TariffTab, button: Int): ManageAddonsFragment {
        // The tab is paged to the EXISTING SIM's card first, because the button is looked up in
        // that card's view.
        tab.page(tab.position(Subscription.Status.EXISTING))
        val open = tab.screen.requireView().findViewById<View>(button)
        app.waitUntil { open.isShown }
        open.performClick()
        // The predicate also requires a view, because callers call requireView on the result
        // straight away.
        return app.waitForScreen(tab.controller) { it is ManageAddonsFragment && it.view != null } as ManageAddonsFragment
    }

    private fun row(list: RecyclerView, name: String): View {
        var row: View? = null
        app.waitUntil {
            // Only children attached to the RecyclerView are searched, so a row counts only once
            // it has been laid out, not merely once it is in the adapter.
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvName).text.toString() == name }
            row != null
        }
        return row!!
    }

    /** The view of the sheet shown under [tag], once it shows. */
    private fun sheet(tab: TariffTab, tag: String): View {
        var sheet: DialogFragment? = null
        app.waitUntil {
            // Sheets are found by tag in the activity's supportFragmentManager, which is where
            // these tags are registered.
            sheet = tab.controller.get().supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
            // The isRemoving check skips a sheet that is being dismissed, so the second round of
            // clicks does not get the first round's ActionBottomSheetFragment.
            sheet?.view != null && sheet?.isRemoving == false
        }
        return sheet!!.requireView()
    }

    /**
     * Reads the session, takes the customer_product whose uuid equals the tab's SIM uuid and
     * returns its option_uuids as strings; first throws if no product has that uuid.
     */
    private fun options(tab: TariffTab) = tab.sim.call("GET", "api/customer/session").getAsJsonObject("response")
        .getAsJsonArray("customer_product").map { it.asJsonObject }.first { it.get("uuid").asString == tab.sim.uuid }
        .getAsJsonArray("option_uuids").map { it.asString }
}
