/*
 * Starts a checkout, places an order and copies it with a prepaid port-in, then opens the direct
 * debit screen for that order. The step's title must begin with the no-payment-needed text and its
 * button must read the set text; tapping it opens StripeFragment, whose web view must load a URL
 * carrying the customer's name and a client value beginning with seti_.
 */
package autopayment

import android.webkit.WebView
import android.widget.TextView
import app.order.Checkout
import app.payment2.StripeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.core.models.requests.CreateOrderRequest
import order.model.OrderPortIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The direct debit step; with a port-in there is nothing to pay now. Set opens the payment method page. */
@RunWith(AppTestRunner::class)
class AutoPaymentFragmentTest {

    @get:Rule
    val app = AppStart()
    private val checkout = Checkout(app)

    @Test
    fun `a port-in order needs no payment now and Set opens the payment method page`() {
        checkout.start()
        val portIn = OrderPortIn("Proximus", "0123456", "0470123456", CreateOrderRequest.EOrderProductPortInOldSubscriptionType.PREPAID)
        // copy keeps every other field of the placed order and only adds the port-in, which is
        // what makes nothing payable now.
        val order = checkout.placeOrder().copy(portIn = portIn)
        val activity = checkout.controller.get()
        checkout.open(activity.billingManager.directDebitScreen(order))

        val step = checkout.screen { it is AutoPaymentFragment }
        assertTrue(step.findViewById<TextView>(R.id.tvTitle).text.startsWith(activity.getString(R.string.order_confirm_dont_need_pay)))
        assertEquals(activity.getString(R.string.order_confirm_set), step.findViewById<TextView>(R.id.btnSet).text.toString())
        checkout.click(step, R.id.btnSet)

        val page = checkout.screen { it is StripeFragment }.findViewById<WebView>(R.id.webView)
        // The web view loads after the fragment appears, so lastLoadedUrl is polled until a load
        // has been requested.
        app.waitUntil { shadowOf(page).lastLoadedUrl != null }
        val url = shadowOf(page).lastLoadedUrl
        // The URL is the failure message, so a mismatch shows the whole address that was loaded.
        assertTrue(url, url.contains("name=Ann") && url.contains("client=seti_"))
    }
}
