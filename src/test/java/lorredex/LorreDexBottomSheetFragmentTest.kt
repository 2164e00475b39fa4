/*
 * Drives a SIM swap through the UI from the tariff tab and counts the session's ordered products
 * before and after. The manage sheet opens the reason sheet, whose picker takes the first reason;
 * then come the type screen and the shipping screen. The shipping screen's change link opens the
 * address form. After the form is filled, the shipping screen shows the new street. Confirming
 * there and on the confirmation sheet places the order, which must add exactly one order product.
 */
package lorredex

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.brinelor.type.BrineLorTypeFragment
import app.cards.ui.TariffTab
import app.picker.PickerFragmentDialog
import app.result.PlacedOrderFragment
import app.shipping.ConfirmShippingFragment
import be.undo.app.R
import brinelor.address.AddressFragment
import brinelor.confirm.BrineLorConfirmationBottomSheet
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The SIM swap of the active eSIM for a SIM card, from the manage sheet: the reason, the kind
 * of SIM, the shipping address (changed on its form) and the confirmation start the swap.
 */
@RunWith(AppTestRunner::class)
class LorreDexBottomSheetFragmentTest {

    @get:Rule
    val app = AppStart()

    /**
     * Reads the size of the order_product array in the session reply straight from the backend,
     * without going through the app.
     */
    private fun orderedSims(tab: TariffTab): Int =
        tab.sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonArray("order_product").size()

    @Test
    fun `a lost eSIM is swapped for a SIM card sent to a new address`() {
        val tab = TariffTab(app).open()
        // Taken before the flow, so the final check counts only the product this swap adds.
        val before = orderedSims(tab)
        tab.openManageSheet().findViewById<View>(R.id.btnBrineLor).performClick()

        val reasonSheet = tab.dialog<LorreDexBottomSheetFragment>()
        reasonSheet.requireView().findViewById<View>(R.id.petReason).performClick()
        val picker = tab.dialog<PickerFragmentDialog>()
        val reasons = picker.requireView().findViewById<RecyclerView>(R.id.rvItems)
        app.waitUntil { reasons.childCount > 0 }
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.requireView().findViewById<View>(R.id.btnConfirm).performClick()

        // The device takes no eSIM, so the SIM card is chosen already.
        val type = app.waitForScreen(tab.controller) { it is BrineLorTypeFragment && it.view != null }!!.requireView()
        val continueButton = type.findViewById<View>(R.id.btnContinue)
        // Continue is clicked only once it turns enabled.
        app.waitUntil { continueButton.isEnabled }
        continueButton.performClick()

        val shipping = app.waitForScreen(tab.controller) { it is ConfirmShippingFragment && it.view != null }!!
        shipping.requireView().findViewById<View>(R.id.tvChange).performClick()
        val form = app.waitForScreen(tab.controller) { it is AddressFragment && it.view != null }!!.requireView()
        // The box number is left empty, and the remaining fields get a full address.
        mapOf(
            R.id.etStreetName to "Rue Neuve", R.id.etStreetNumber to "12", R.id.etStreetBox to "",
            R.id.etZipCode to "1000", R.id.etCity to "Brussels",
        ).forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        val next = form.findViewById<View>(R.id.btnNext)
        // Next is clicked only once it becomes visible.
        app.waitUntil { next.visibility == View.VISIBLE }
        next.performClick()

        // The shipping screen comes back, and the wait below ends once its address text holds the
        // new street.
        val address = app.waitForScreen(tab.controller) { it is ConfirmShippingFragment && it.view != null }!!
            .requireView().findViewById<android.widget.TextView>(R.id.tvAddress)
        app.waitUntil { address.text.contains("Rue Neuve") }
        (app.waitForScreen(tab.controller) { it is ConfirmShippingFragment }!! as Fragment)
            .requireView().findViewById<View>(R.id.btnConfirm).performClick()

        tab.dialog<BrineLorConfirmationBottomSheet>().requireView().findViewById<View>(R.id.btnPositive).performClick()
        app.waitForScreen(tab.controller) { it is PlacedOrderFragment && it.view != null }
        // The swap must add exactly one product to the session's orders.
        assert(orderedSims(tab) == before + 1)
    }
}
