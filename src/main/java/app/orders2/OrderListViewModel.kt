/*
 * Turns order list view events into UI updates. Loading and deletion read the orders from a
 * repository and post a rebuilt usage-item list. A delete tap only posts a confirmation request,
 * and an edit tap emits the matching order as an edit effect. The repository is looked up lazily,
 * on first use.
 */
package app.orders2

import app.events.LoadOrders
import app.mapping.toUsageItems
import order.OrderRepository
import app.ui.base.BaseViewModel
import org.koin.core.qualifier.StringQualifier

class OrderListViewModel : BaseViewModel() {
    private val repositoryLazy = lazy {
        // The repository lives in a Koin scope keyed by its class name
        val scopeId = OrderRepository::class.java.name
        getKoin().getOrCreateScope(scopeId, StringQualifier(scopeId)).get<OrderRepository>()
    }
    internal val repository by repositoryLazy

    override fun onEvent(event: ViewEvent) {
        when (event) {
            LoadOrders -> {
                val updOrders = repository.orderInfos().toUsageItems()
                postAction(UpdateOrderList(updOrders))
            }
            is DeleteClicked -> postAction(ConfirmDeletingOrder(event.orderId, event.position))
            is DeleteOrderAndUpdateUi -> {
                // The delete runs before the reread, so the posted list reflects the repository
                // after deletion.
                repository.deleteOrder(event.orderId)
                val updOrders = repository.orderInfos().toUsageItems()
                postAction(UpdateOrderList(updOrders))
            }
            is EditClicked -> {
                // first throws NoSuchElementException when no current order has this id, so the id
                // must still be present in the repository.
                val orderData = repository.orders.value.first { it.orderInfo.id == event.orderId }
                emitViewEffect(EditOrder(orderData))
            }
        }
    }
}
