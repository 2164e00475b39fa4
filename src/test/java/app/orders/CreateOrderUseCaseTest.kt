package app.orders

import api.PreferencesRepository
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** J15 / J16: an order placed through the app's use case reaches the backend stand-in. */
@RunWith(AppTestRunner::class)
class CreateOrderUseCaseTest {

    @get:Rule
    val session = OrderSession()

    @Test
    fun `a SIM card order reaches the backend and is kept for delivery`() {
        val offer = session.firstOffer(bySim = true)
        val orderUuid = session.placeOrder(offer)

        val ordered = session.orderProducts().single()
        assertEquals(orderUuid, ordered.orderUuid)
        assertEquals(offer.offer.uuid, ordered.offerUuid)
        assertEquals(listOf(orderUuid), session.get<PreferencesRepository>().getCustomerDevices())
    }
}
