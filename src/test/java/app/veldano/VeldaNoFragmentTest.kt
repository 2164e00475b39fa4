/*
 * Opens the offers screen from the tariff tab's manage sheet, reads the SIM's product of type 0
 * and the first public offer that is not old and differs from that product's offer, and taps the
 * first list row whose view type is NOT_SELECTED. The confirmation must name that other offer;
 * confirming leads to the placed-order screen, and the product's pending_state must then contain
 * the offer's uuid. Tapping the same button again afterwards opens a result screen instead of the
 * offers.
 */
package app.veldano

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cards.ui.TariffTab
import app.offers2.AvailableOffersFragment
import app.offers2.SelectionState
import app.result.PlacedOrderFragment
import app.result.ResultFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The manage sheet's tariff button opens the offers for the SIM; tapping another offer there
 * opens its change confirmation, which schedules the new tariff, and the SIM's card then knows the
 * change is pending.
 */
@RunWith(AppTestRunner::class)
class VeldaNoFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the confirmed tariff change is scheduled for the SIM`() {
        val tab = TariffTab(app).open()
        tab.openManageSheet().findViewById<View>(R.id.btnVeldaNo).performClick()
        val offers = app.waitForScreen(tab.controller) { it is AvailableOffersFragment && it.view != null }!!.requireView()

        val current = tab.sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonArray("customer_product")
            .map { it.asJsonObject }.single { it.get("type").asInt == 0 }
        val other = tab.sim.call("GET", "api/v1/web-api/public/shop/offer/get-public-offers").getAsJsonArray("response")
            .map { it.asJsonObject }
            .first { !it.getAsJsonObject("internal_details").get("is_old").asBoolean && it.get("uuid").asString != current.get("offer_uuid").asString }
        val list = offers.findViewById<RecyclerView>(R.id.rvOffers)
        app.waitUntil { (list.adapter?.itemCount ?: 0) > 1 }
        // getItemViewType returns each row's SelectionState typeId, so this picks the first row
        // that is not the current choice.
        val position = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == SelectionState.NOT_SELECTED.typeId }
        // Rows are laid out on the main looper, so the holder can be null until the looper has
        // run.
        app.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        val confirmation = app.waitForScreen(tab.controller) { it is VeldaNoFragment && it.view != null }!!.requireView()
        assert(confirmation.findViewById<TextView>(R.id.tvTitle).text.contains(other.get("name").asString))
        confirmation.findViewById<View>(R.id.btnSet).performClick()
        val result = app.waitForScreen(tab.controller) { it is PlacedOrderFragment && it.view != null }!!.requireView()
        val pending = tab.sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonArray("customer_product")
            .map { it.asJsonObject }.single { it.get("type").asInt == 0 }.get("pending_state")
        // pending_state is matched as raw JSON text, so the uuid may sit anywhere inside it; the
        // message shows the whole value on failure.
        assert(pending.toString().contains(other.get("uuid").asString)) { pending.toString() }

        result.findViewById<View>(R.id.btnOk).performClick()
        tab.onTab()
        tab.openManageSheet().findViewById<View>(R.id.btnVeldaNo).performClick()
        // With a change pending, the same button is expected to open ResultFragment rather than
        // the offers list.
        app.waitForScreen(tab.controller) { it is ResultFragment && it.view != null }
    }
}
