/*
 * Tests changing the payment method, starting from the More tab. methodScreen sets the method at
 * the backend through an ActiveSim, launches, and goes through More, payments and payment methods.
 * It waits until the description matches the method it set, and fills the lateinit controller and
 * sim fields the tests use afterwards. Leaving direct debit takes one tap. Choosing direct debit
 * goes through an IBAN web page whose success address is loaded by hand. Both tests end by reading
 * the method back from the session.
 */
package app.payments

import android.view.View
import androidx.fragment.app.Fragment
import app.paymentresult.PaymentResultFragment
import app.settings.openMore
import app.sim.ActiveSim
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import android.webkit.WebView
import com.ralrolix.undo.ui.activity.MainActivity
import iban.webview.ChangePaymentMethodFragment
import iban.webview.IbanWebViewFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class PaymentMethodTest {

    @get:Rule
    val app = AppStart()

    /**
     * Set only by methodScreen. Reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var sim: ActiveSim

    /** The payment method screen of a customer who pays by direct debit (else wire transfer), opened from the More tab. */
    private fun methodScreen(directDebit: Boolean = true): Fragment {
        sim = ActiveSim(app.backend, "olga@example.com")
        // payment_method 1 is sent for direct debit and 0 otherwise. The tests read back the same
        // codes as strings.
        sim.call("POST", "api/customer/payment/method", """{"payment_method":${if (directDebit) 1 else 0}}""")
        controller = app.launch()
        app.waitForScreen(controller) { it != null }
        // openMore gets the session token, and its predicate waits for the payments row to be
        // visible before the row is tapped.
        app.openMore(sim.token, controller) { it.findViewById<View>(R.id.tvPayments)?.visibility == View.VISIBLE }
            .requireView().findViewById<View>(R.id.tvPayments).performClick()
        val payments = app.waitForScreen(controller) { it is PaymentsMainFragment && it.view != null }!!
        payments.requireView().findViewById<View>(R.id.tvPaymentMethods).performClick()
        val method = app.waitForScreen(controller) { it is ChangePaymentMethodFragment && it.view != null }!!
        val description = method.requireView().findViewById<android.widget.TextView>(R.id.tvPaymentMethodDescription)
        // Waiting for the matching description shows the screen has loaded the method set above
        // before any tap.
        app.waitUntil { description.text == method.getString(if (directDebit) R.string.payments_direct_debit_description else R.string.payments_wire_transfer_description) }
        return method
    }

    @Test
    fun `switching from direct debit to wire transfer is stored and confirmed`() {
        val method = methodScreen()

        // One tap on the method row leaves direct debit and leads straight to the result screen.
        method.requireView().findViewById<View>(R.id.utvPaymentMethod).performClick()

        app.waitForScreen(controller) { it is PaymentResultFragment }
        // "0" is the wire-transfer code sent in methodScreen, so the switch reached the backend.
        assertEquals("0", sim.call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonObject("customer").getAsJsonObject("details").getAsJsonObject("payment").get("method").asString)
    }

    @Test
    fun `direct debit is set on the IBAN page with the customer's set-up secret, then stored and confirmed`() {
        methodScreen(directDebit = false).requireView().findViewById<View>(R.id.utvPaymentMethod).performClick()

        val page = app.waitForScreen(controller) { it is IbanWebViewFragment && it.view != null }!!
        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        app.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        // The loaded address must start with the payments page address carrying the app and name
        // parameters, and must contain a client parameter.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://shop.example/order/payments?app=android&name="))
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("&client="))

        // The page's flow ends on its success address.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        // The page-load client callbacks are run first. Then the success address is loaded, which
        // moves on to the result screen.
        webView.loadUrl("https://shop.example/order/payments/success")

        val result = app.waitForScreen(controller) { it is PaymentResultFragment && it.view != null }!!
        // The thumbs-up view is checked as the visible mark of the result screen.
        assertEquals(View.VISIBLE, result.requireView().findViewById<View>(R.id.ivThumbUp).visibility)
        // "1" is the direct-debit code, so the page's success was stored.
        assertEquals("1", sim.call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonObject("customer").getAsJsonObject("details").getAsJsonObject("payment").get("method").asString)
    }
}
