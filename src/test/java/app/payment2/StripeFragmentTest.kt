/*
 * Tests the payment method web page of an unpaid order using Checkout, which starts the app,
 * places an order and opens screens. The first test acts as if the page ended on its success
 * address: it loads that address and reports progress 100 to the chrome client. It then reads the
 * customer back through CustomerApi.login to check that direct debit was stored. The second test
 * stores the customer's details first and opens the page for a copy of the order without personal
 * data, then checks the name in the loaded address.
 */
package app.payment2

import android.webkit.WebView
import app.order.Checkout
import app.order.screen.FinalOrderSummaryFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.core.models.responses.common.PaymentMethod
import kotlinx.coroutines.runBlocking
import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.UpdateCustomerParams
import app.usecases.customer.UpdateCustomerUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The payment method page. When the page reaches its success address, direct debit is set at
 * the backend stand-in and the unpaid order goes on to the final order summary.
 */
@RunWith(AppTestRunner::class)
class StripeFragmentTest {

    @get:Rule
    val app = AppStart()
    private val checkout = Checkout(app)

    @Test
    fun `the page's success sets direct debit and opens the order summary`() {
        checkout.start()
        val order = checkout.placeOrder()
        checkout.open(checkout.controller.get().billingManager.orderPaymentMethodScreen(order))
        val page = checkout.screen { it is StripeFragment }.findViewById<WebView>(R.id.webView)
        // The page is used only after the shadow has recorded a first URL load.
        app.waitUntil { shadowOf(page).lastLoadedUrl != null }

        // Robolectric's WebView does not load pages or call its clients by itself. So the success
        // address is loaded and the chrome client's progress callback is driven by hand at 100.
        page.loadUrl("https://wsc.shop.example/order/payments/success")
        shadowOf(page).webChromeClient.onProgressChanged(page, 100)

        checkout.screen { it is FinalOrderSummaryFragment }
        // login with the checkout token returns the customer as the backend holds it. Each !!
        // fails the test if a level is missing.
        val stored = runBlocking { checkout.get<CustomerApi>().login(checkout.token) }.response!!.customer!!.details!!
        assertEquals(PaymentMethod.DDEBIT, stored.payment?.method)
    }

    @Test
    fun `the page of an order without personal data names the customer as stored`() {
        checkout.start()
        val order = checkout.placeOrder()
        runBlocking {
            // The order's own data is written to the customer, and the customer read back is saved
            // locally. This gives the page a stored name even though the order copy below has
            // none.
            checkout.get<UpdateCustomerUseCase>().run(UpdateCustomerParams(order.personalData, order.shippingAddress, order.shippingAddress))
            checkout.get<PreferencesRepository>().saveCustomer(checkout.get<CustomerApi>().login(checkout.token).response!!.customer)
        }
        checkout.open(checkout.controller.get().billingManager.orderPaymentMethodScreen(order.copy(personalData = null)))
        val page = checkout.screen { it is StripeFragment }.findViewById<WebView>(R.id.webView)
        app.waitUntil { shadowOf(page).lastLoadedUrl != null }

        val url = shadowOf(page).lastLoadedUrl
        // The URL is passed as the assertion message, so a failure shows the whole address.
        assertTrue(url, url.contains("name=Ann&surname=Peeters"))
    }
}
