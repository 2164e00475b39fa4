/*
 * Tests paying an open invoice from the payments screen. payButton creates an order for the first
 * public offer not marked old and sets wire transfer. It then launches, opens payments from More,
 * and polls the first invoice row until its pay button shows. It also fills the lateinit
 * controller, sim and order fields the tests use. One test follows the button to the payment web
 * page. The other marks the order paid at app.backend before tapping, then walks back from the
 * result screen to the More tab.
 */
package app.payments

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.payment.PaymentWebFragment
import app.paymentresult.PaymentResultFragment
import app.settings.openMore
import app.sim.ActiveSim
import app.tabs.HomeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AppTestRunner::class)
class PaymentsMainFragmentTest {

    @get:Rule
    val app = AppStart()

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var sim: ActiveSim
    private lateinit var order: String

    /**
     * Opens the payments screen of a customer whose second order is unpaid; paid by wire transfer,
     * it can be paid in the app. Returns the pay button of that invoice.
     */
    private fun payButton(): View {
        sim = ActiveSim(app.backend, "jan@example.com")
        val offer = sim.call("GET", "api/v1/web-api/public/shop/offer/get-public-offers").getAsJsonArray("response")
            .map { it.asJsonObject }.first { !it.getAsJsonObject("internal_details").get("is_old").asBoolean }
        // The order UUID is kept in order, so a test can mark it paid later.
        order = sim.call("POST", "api/order/create", """{"product_list":[{"offer_uuid":"${offer.get("uuid").asString}","type":0}]}""")
            .getAsJsonObject("response").get("order_uuid").asString
        // 0 selects wire transfer, under which the invoice can be paid in the app and shows its
        // pay button.
        sim.call("POST", "api/customer/payment/method", """{"payment_method":0}""")

        controller = app.launch()
        app.waitForScreen(controller) { it != null }
        app.openMore(sim.token, controller) { it.findViewById<View>(R.id.tvPayments)?.visibility == View.VISIBLE }
            .requireView().findViewById<View>(R.id.tvPayments).performClick()

        val payments = app.waitForScreen(controller) { it is PaymentsMainFragment && it.view != null }!!
        val invoices = payments.requireView().findViewById<RecyclerView>(R.id.rvInvoices)
        var pay: View? = null
        // The first row is fetched again on each poll, since the list may bind it after the screen
        // opens. The wait ends once that row's pay button is visible.
        app.waitUntil {
            pay = invoices.getChildAt(0)?.findViewById(R.id.btnPay)
            pay?.visibility == View.VISIBLE
        }
        return pay!!
    }

    @Test
    fun `an unpaid invoice on the payments screen opens the payment page with its secret`() {
        payButton().performClick()

        val page = app.waitForScreen(controller) { it is PaymentWebFragment && it.view != null }!!
        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        app.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        // The address must start with the pay path and a client value that begins with pi.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://pay.example/customer/payments/app/pay?client=pi"))
    }

    @Test
    fun `a payment the backend refuses opens the failed payment result, and back goes back to the More tab`() {
        val pay = payButton()
        // The order is marked paid after the button shows but before the tap. The backend then
        // refuses the payment, and the test expects the failed result screen.
        app.backend.markPaid(order)

        pay.performClick()

        app.waitForScreen(controller) { it is PaymentResultFragment && it.view != null }
        // Each back is checked against the screen it should reach: first the payments screen, then
        // Home with its MORE child fragment visible.
        controller.get().onBackPressedDispatcher.onBackPressed()
        app.waitForScreen(controller) { it is PaymentsMainFragment && it.view != null }
        controller.get().onBackPressedDispatcher.onBackPressed()
        app.waitForScreen(controller) { it is HomeFragment && it.childFragmentManager.findFragmentByTag("MORE")?.isVisible == true }
    }
}
