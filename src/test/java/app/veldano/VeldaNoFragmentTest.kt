package app.veldano

import android.view.View
import app.cards.ui.TariffTab
import app.offers2.AvailableOffersFragment
import app.offers2.RecyclerOffer
import app.offers2.SelectionState
import app.result.PlacedOrderFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * J31: the manage sheet's tariff button opens the offers for the SIM; the change confirmation of
 * another offer (opened here through the screens factory, as the offers screen in change mode will)
 * schedules the new tariff.
 */
@RunWith(AppTestRunner::class)
class VeldaNoFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the confirmed tariff change is scheduled for the SIM`() {
        val tab = TariffTab(app).open()
        tab.openManageSheet().findViewById<View>(R.id.btnVeldaNo).performClick()
        app.waitForScreen(tab.controller) { it is AvailableOffersFragment && it.view != null }

        val current = tab.sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonArray("customer_product")
            .map { it.asJsonObject }.single { it.get("type").asInt == 0 }
        val other = tab.sim.call("GET", "api/v1/web-api/public/shop/offer/get-public-offers").getAsJsonArray("response")
            .map { it.asJsonObject }
            .first { !it.getAsJsonObject("internal_details").get("is_old").asBoolean && it.get("uuid").asString != current.get("offer_uuid").asString }
        val offer = RecyclerOffer(
            1, other.get("uuid").asString, other.get("name").asString, 0, 0, 0, 0, 0, 0.0, 0.0,
            SelectionState.NOT_SELECTED, "", null, emptyList(), false, false
        )
        tab.screen.router.navigateTo(tab.screen.screenList.fetchRatePlan(offer, current.get("uuid").asString))

        val confirmation = app.waitForScreen(tab.controller) { it is VeldaNoFragment && it.view != null }!!.requireView()
        confirmation.findViewById<View>(R.id.btnSet).performClick()
        app.waitForScreen(tab.controller) { it is PlacedOrderFragment && it.view != null }
        val pending = tab.sim.call("GET", "api/customer/session").getAsJsonObject("response").getAsJsonArray("customer_product")
            .map { it.asJsonObject }.single { it.get("type").asInt == 0 }.get("pending_state")
        assert(pending.toString().contains(other.get("uuid").asString)) { pending.toString() }
    }
}
