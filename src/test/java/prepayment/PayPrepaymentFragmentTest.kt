/*
 * Places an order, runs the agreements-with-prepayment use case to get a client secret, and opens
 * the prepayment screen with that secret. When pay is true, the backend marks the payment under
 * that secret as paid. The page's success address is then both loaded and handed to the web view
 * client's shouldInterceptRequest. The two tests expect either the placed-order screen or the
 * final order summary.
 */
package prepayment

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.order.Checkout
import app.order.screen.FinalOrderSummaryFragment
import app.usecases.customer.AcceptCustomerAgreementsParams
import app.usecases.customer.AcceptCustomerAgreementsWithPrepaymentUseCase
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import domain.Result
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The payment page of the prepayment. The page's success is trusted only once the payment
 * provider (the stand-in's markPaid) settled the payment; otherwise the order summary comes back.
 */
@RunWith(AppTestRunner::class)
class PayPrepaymentFragmentTest {

    @get:Rule
    val app = AppStart()
    private val checkout = Checkout(app)

    /** Opens the payment page of a placed order and has it report success; returns the secret. */
    private fun payPage(pay: Boolean) {
        checkout.start()
        val order = checkout.placeOrder()
        val accepted = runBlocking {
            checkout.get<AcceptCustomerAgreementsWithPrepaymentUseCase>().run(AcceptCustomerAgreementsParams(true, true, false))
        }
        // The cast fails the test if the use case returned a failure, and the non-null assertion
        // fails it if no secret came back.
        val secret = (accepted as Result.Success).value.clientSecret!!
        checkout.open(checkout.controller.get().billingManager.prepaymentScreen(secret, true, order))
        val webView = checkout.screen { it is PayPrepaymentFragment }.findViewById<WebView>(R.id.webView)
        // Marked paid after the screen is up but before the success address reaches the client.
        if (pay) app.backend.markPaid(secret)

        webView.loadUrl("https://pay.service.example/customer/payments/app/success")
        // Built by hand because shouldInterceptRequest is called directly; it describes a plain
        // main-frame GET with no redirect, gesture or headers.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://pay.service.example/customer/payments/app/success")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // shadowOf exposes the client the screen set on its WebView, so the request goes to the
        // screen's own handling.
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request)
    }

    @Test
    fun `a paid prepayment confirms the order`() {
        payPage(pay = true)
        checkout.screen { it is app.order.PlacedOrderFragment }
    }

    @Test
    fun `an unpaid prepayment goes back to the order summary`() {
        payPage(pay = false)
        checkout.screen { it is FinalOrderSummaryFragment }
    }
}
