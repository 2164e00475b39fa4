/*
 * Drives the available-offers screen. LoadOffers fetches offers through offersUseCase, and
 * SelectOffer either closes the popup, shows the first stored order, or refreshes the cart through
 * cartRepository. Async results come back through handler objects (ResultHandler,
 * OrderResultHandler). These reset the state, update hasOffers, post Loaded, or route errors to
 * handleError with a matching retry action. Shared state is selectedOffer, set by each LoadOffers,
 * plus hasOffers, which skips later fetches once offers exist.
 */
package app.offers2

import androidx.lifecycle.viewModelScope
import app.offers.AvailableOffersParams
import app.offers.GetAvailableOffersUseCase
import app.ui.base.BaseViewModel
import app.usecases.common.CartRepository
import be.undo.app.R
import domain.AppError
import logging.ErrorLogger
import order.OrderData
import order.OrderRepository
import order.model.OrderInfo

class OffersViewModel(
    val offersUseCase: GetAvailableOffersUseCase,
    val cartRepository: CartRepository,
) : BaseViewModel() {

    /**
     * Resolved through OrderRepositoryProvider from a Koin scope on first access. After that, the
     * same instance is reused for this view model.
     */
    val orderRepository: OrderRepository by lazy(
        OrderRepositoryProvider(this)
    )
    var selectedOffer: OrderInfo? = null
    /**
     * Set only by OffersLoadedHandler. Once true, LoadOffers stops refetching; after an empty
     * result it stays false, so the next LoadOffers fetches again.
     */
    var hasOffers: Boolean = false

    fun handleError(error: AppError, retry: () -> Unit) {
        // Server errors log their throwable when one is present and get their own message. Every
        // other error uses the default text.
        val messageRes = if (error is AppError.ServerError) {
            error.throwable?.let(ErrorLogger::log)
            R.string.home_reminder_error_text
        } else {
            R.string.default_error_text
        }
        emitViewEffect(OffersEffect.ShowError(getString(messageRes), retry))
    }

    fun handleRequest(request: OffersRequest) {
        when (request) {
            is OffersRequest.LoadOffers -> {
                // This is stored even when the fetch below is skipped, so SelectOffer always sees
                // the latest orderInfo.
                selectedOffer = request.orderInfo
                if (!hasOffers) {
                    val number = request.number
                    showLoading(false, false)
                    offersUseCase(
                        scope = viewModelScope,
                        params = AvailableOffersParams(number),
                        onResult = ResultHandler(this, number),
                    )
                }
            }

            is OffersRequest.SelectOffer -> {
                val state = orderRepository.state
                // This is true when the repository state agrees with the current selection. For
                // example, state 1 with a selected offer gives true, state 0 with no offer gives
                // true, and state 1 with no offer gives false.
                val isCheckedOffer =
                    (state == 1 && selectedOffer != null) ||
                            (state == 0 && selectedOffer == null)
                when {
                    (request.isSelectionConfirmed && isCheckedOffer) || request.isClose -> {
                        orderRepository.clear()
                        emitViewEffect(OffersEffect.ClosePopup)
                    }

                    request.isSelectionConfirmed -> {
                        // A new order id is stored only when there is no current selection and an
                        // offer was passed in with LoadOffers. request.orderInfo may be null,
                        // which stores a null id.
                        if (!request.hasSelection) {
                            if (selectedOffer != null) {
                                orderRepository.selectedOrderId =
                                    request.orderInfo?.id
                            }
                        }
                        // Only the first stored order is shown. With no orders, no effect is
                        // emitted.
                        orderRepository.orders.value.firstOrNull()
                            ?.let(OffersEffect::ShowOrder)
                            ?.let(::emitViewEffect)
                    }

                    else -> {
                        // Neither confirmed nor closing: the cart is refreshed. Success clears the
                        // repository and emits ClearEffect, while failure shows an error whose
                        // retry repeats this call.
                        showLoading(true, false)
                        cartRepository(
                            scope = viewModelScope,
                            params = null,
                            onResult = OrderResultHandler(this),
                        )
                    }
                }
            }
        }
    }

    sealed class OffersRequest : ViewEvent {
        class LoadOffers(val number: String?, val orderInfo: OrderInfo?) : OffersRequest()
        class SelectOffer(
            val isSelectionConfirmed: Boolean,
            val hasSelection: Boolean,
            val isClose: Boolean,
            val orderInfo: OrderInfo?
        ) : OffersRequest()
    }

    sealed class OffersState : ViewAction {
        class Loaded(val offers: List<RecyclerOffer>) : OffersState()
    }

    sealed class OffersEffect : ViewEffect {
        object ClearEffect : OffersEffect()
        class ShowError(val message: String, val retry: () -> Unit) : OffersEffect()
        object ClosePopup : OffersEffect()
        class ShowOrder(val orderData: OrderData) : OffersEffect()
    }
}
