/*
 * Checks the shipping confirmation for an additional SIM ordered by a customer whose details are
 * already stored. Checkout places an order, UpdateCustomerUseCase stores its personal data with
 * the shipping address given as both addresses, and the billing manager's confirmShippingScreen is
 * opened for that order. The screen must show the stored address, and confirming it must lead to
 * FinalOrderSummaryFragment with a visible back button.
 */
package app.alert.address

import android.view.View
import android.widget.TextView
import app.order.Checkout
import app.order.screen.FinalOrderSummaryFragment
import app.usecases.customer.UpdateCustomerParams
import app.usecases.customer.UpdateCustomerUseCase
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * An additional SIM for a customer whose details are stored: the stored address is confirmed and
 * the additional-SIM order summary opens.
 */
@RunWith(AppTestRunner::class)
class ConfirmShippingFragmentTest {

    @get:Rule
    val app = AppStart()
    private val checkout = Checkout(app)

    @Test
    fun `the stored address is shown and confirming opens the additional SIM summary`() {
        checkout.start()
        val order = checkout.placeOrder()
        // runBlocking finishes the customer update before the confirmation screen below is opened.
        runBlocking { checkout.get<UpdateCustomerUseCase>().run(UpdateCustomerParams(order.personalData, order.shippingAddress, order.shippingAddress)) }
        checkout.open(checkout.controller.get().billingManager.confirmShippingScreen(listOf(order), true))

        val confirm = checkout.screen { it is ConfirmShippingFragment }
        val address = confirm.findViewById<TextView>(R.id.tvAddress)
        // The address text fills in asynchronously, so it is compared only once it is no longer
        // empty.
        app.waitUntil { address.text.isNotEmpty() }
        assertEquals("Rue Neuve 12, 1000 Brussels", address.text.toString())
        checkout.click(confirm, R.id.btnConfirm)

        val summary = checkout.screen { it is FinalOrderSummaryFragment }
        // The back button on the summary must be visible, not hidden or gone.
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.ivBackButton).visibility)
    }
}
