package app.payments

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.PreferencesRepository
import app.payment.PaymentWebFragment
import app.sim.ActiveSim
import app.tabs.HomeFragment
import app.tabs.Tab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PaymentsMainFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `an unpaid invoice on the payments screen opens the payment page with its secret`() {
        val sim = ActiveSim(app.backend, "jan@example.com")
        // A second order leaves its invoice open; paid by wire transfer, it can be paid in the app.
        val offer = sim.call("GET", "api/v1/web-api/public/shop/offer/get-public-offers").getAsJsonArray("response")
            .map { it.asJsonObject }.first { !it.getAsJsonObject("internal_details").get("is_old").asBoolean }
        sim.call("POST", "api/order/create", """{"product_list":[{"offer_uuid":"${offer.get("uuid").asString}","type":0}]}""")
        sim.call("POST", "api/customer/payment/method", """{"payment_method":0}""")

        val controller = app.launch()
        app.waitForScreen(controller) { it != null }
        runBlocking { GlobalContext.get().get<PreferencesRepository>().setSessionToken(sim.token) }
        val activity = controller.get()
        activity.screenTracker.newRootScreen(activity.billingManager.fetchTariffType(Tab.MORE))
        val home = app.waitForScreen(controller) { it is HomeFragment } as HomeFragment
        var more: Fragment? = null
        app.waitUntil {
            more = home.childFragmentManager.findFragmentByTag("MORE")
            more?.view?.findViewById<View>(R.id.tvPayments)?.visibility == View.VISIBLE
        }
        more!!.requireView().findViewById<View>(R.id.tvPayments).performClick()

        val payments = app.waitForScreen(controller) { it is PaymentsMainFragment && it.view != null }!!
        val invoices = payments.requireView().findViewById<RecyclerView>(R.id.rvInvoices)
        var pay: View? = null
        app.waitUntil {
            pay = invoices.getChildAt(0)?.findViewById(R.id.btnPay)
            pay?.visibility == View.VISIBLE
        }
        pay!!.performClick()

        val page = app.waitForScreen(controller) { it is PaymentWebFragment && it.view != null }!!
        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        app.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://pay.example/customer/payments/app/pay?client=pi"))
    }
}
