package orderplaced

import android.os.Looper
import app.orders.OrderSession
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProductStatus
import java.time.Duration
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** J23: OK on the order-placed screen sends the paid order's SIM card to delivery and goes home. */
@RunWith(AppTestRunner::class)
class OrderIsPlacedViewModelTest {

    @get:Rule
    val session = OrderSession()

    @Test
    fun `the paid order's SIM card is sent to delivery`() {
        val offer = session.firstOffer(bySim = true)
        session.backend.markPaid(session.placeOrder(offer))
        val viewModel = session.get<OrderIsPlacedViewModel>()
        val effects = mutableListOf<Any>()
        viewModel.viewModelScope.launch { viewModel.viewEffects.collect { effects += it } }

        viewModel.getContactsAndLoadOrders(offer)

        val deadline = System.currentTimeMillis() + 10_000
        while (effects.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(effects.isNotEmpty() && effects.all { it == OrderIsPlacedViewModel.ViewEffect.NavigateHome })
        assertEquals(OrderProductStatus.SENT_TO_DELIVERY.statusId, session.orderProducts().single().status)
    }
}
