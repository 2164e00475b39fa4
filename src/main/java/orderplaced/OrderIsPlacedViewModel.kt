/*
 * Loads the order UUIDs, starts delivery for them when there are any, and then asks the screen to
 * navigate home. If the UUID lookup fails, if the list is empty, or once the delivery call
 * returns, each path emits NavigateHome.
 */
package orderplaced

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.usecases.sim.GetOrderUuidsToDelivery
import delivery.StartDeliveryParams
import delivery.StartDeliveryUseCase
import mapper.toPersonalData
import order.model.OrderInfo

class OrderIsPlacedViewModel(
    private val orderUseCase: StartDeliveryUseCase,
    private val launcher: GetOrderUuidsToDelivery
) : BaseViewModel() {
    private lateinit var orderInfos: List<OrderInfo>

    fun getContactsAndLoadOrders(orderInfo: OrderInfo?) {
        // A null orderInfo gives an empty list; the field is overwritten on every call.
        orderInfos = orderInfo?.toPersonalData() ?: emptyList()
        launcher(
            viewModelScope,
            null
        ) {
            // The first lambda handles the lookup's failure side and still navigates home.
            it.fold(
                { emitViewEffect(ViewEffect.NavigateHome) },
                { orderUuids ->
                    if (orderUuids.isNotEmpty()) {
                        orderUseCase(
                            viewModelScope,
                            StartDeliveryParams(
                                orderUuids
                            )
                        ) {
                            // The delivery result is not inspected, so navigation happens whatever
                            // it returns.
                            emitViewEffect(ViewEffect.NavigateHome)
                        }
                    } else {
                        // With no UUIDs there is nothing to deliver, so navigate home at once.
                        emitViewEffect(ViewEffect.NavigateHome)
                    }
                }
            )
        }
    }

    sealed class ViewEffect : BaseViewModel.ViewEffect {
        object NavigateHome : ViewEffect()
    }
}
