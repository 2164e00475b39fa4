package app.orders2

import app.orders.OrderSession
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import order.OrderRepository

/** J17: a SIM deleted from the basket leaves the list and the basket. */
@RunWith(AppTestRunner::class)
class OrderListViewModelTest {

    @get:Rule
    val session = OrderSession()

    @Test
    fun `a deleted SIM leaves the basket`() {
        val name = OrderRepository::class.java.name
        val basket = org.koin.core.context.GlobalContext.get().getOrCreateScope(name, named(name)).get<OrderRepository>()
        val first = session.firstOffer(bySim = true)
        basket.add(session.firstRecyclerOffer(), first)
        basket.add(session.firstRecyclerOffer(), first.copy(id = first.id + 1))
        val viewModel = session.get<OrderListViewModel>()

        viewModel.onEvent(DeleteOrderAndUpdateUi(first.id))

        assertEquals(1, (viewModel.viewActions.value as UpdateOrderList).orders.size)
        assertEquals(listOf(first.id + 1), basket.orderInfos().map { it.id })
    }
}
