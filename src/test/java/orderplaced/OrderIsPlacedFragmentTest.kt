/*
 * Uses Checkout to start, place an order and mark its only product paid on the backend. It then
 * opens the order-placed screen for a main SIM with that order. The test checks the title, clicks
 * OK, waits for home, then polls the backend until the product's status becomes 1.
 */
package orderplaced

import android.widget.TextView
import app.order.Checkout
import app.tabs.HomeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The order-is-placed screen starts the delivery of the paid SIM card, then opens home. */
@RunWith(AppTestRunner::class)
class OrderIsPlacedFragmentTest {

    @get:Rule
    val app = AppStart()
    private val checkout = Checkout(app)

    @Test
    fun `OK starts the delivery and goes home`() {
        checkout.start()
        val order = checkout.placeOrder()
        // single fails the test unless the order holds exactly one product.
        app.backend.markPaid(checkout.orderProducts().single().orderUuid)
        val activity = checkout.controller.get()
        // The order returned by placeOrder goes into the screen's params, so the screen acts on
        // that order.
        checkout.open(activity.billingManager.orderPlacedScreen(OrderPlacedParams(OrderPlacedType.MainSim(true, false), order)))

        val placed = checkout.screen { it is OrderIsPlacedFragment }
        // startsWith allows the title to carry more text after the string resource.
        assertTrue(placed.findViewById<TextView>(R.id.tvTitle).text.startsWith(activity.getString(R.string.order_placed_p_sim_title)))
        checkout.click(placed, R.id.btnOk)

        checkout.screen { it is HomeFragment }
        // The delivery request may still be on its way when the home screen shows.
        app.waitUntil { checkout.orderProducts().single().status == 1 }
        assertEquals(1, checkout.orderProducts().single().status)
    }
}
