/*
 * Drives the final order summary screen. handleViewEvent receives screen events, shows the price
 * summary, validates and applies or removes promo codes, places the order through one of three
 * flows and polls pending order products. Each request runs a use case in viewModelScope and
 * passes its result to a small handler class, which calls back into the internal members here. The
 * flags set on Init decide how later events are routed, and they stay false until Init arrives.
 * promoCode and order are shared across events.
 */
package app.order.screen

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDataHelper
import app.analytics.launchAnalyticsEvent
import app.mapping.toPlanItems
import app.util.shippingPrice
import app.util.totalPrice
import domain.AppError as ApiError
import app.core.ErrorKind as ErrorReason
import app.orders.CancelMainSimOrderUseCase
import app.orders.CreateOrderParams
import app.orders.CreateOrderUseCase
import order.OrderRepository
import app.simcards.GetOrderProductsUseCase
import app.ui.base.BaseViewModel
import app.usecases.customer.AcceptCustomerAgreementsParams
import app.usecases.customer.AcceptCustomerAgreementsWithPrepaymentUseCase
import app.usecases.customer.AcceptCustomerAgreementsWithoutPrepaymentUseCase
import app.usecases.sim.GetOrderUuidsToDelivery
import be.undo.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import order.model.OrderInfo
import order.model.OrderItemInfo
import org.koin.core.qualifier.named
import promocode.AddPromoCodeUseCase
import promocode.CheckPromoCodeParams
import promocode.CheckPromoCodeResult
import promocode.CheckPromoCodeUseCase
import promocode.PromoApplyParams
import promocode.PromoUnset
import promocode.RemovePromoCodeUseCase

class FinalOrderSummaryViewModel constructor(
    internal var order: OrderInfo,
    private val submitOrderUseCase: CreateOrderUseCase,
    internal val clearCartUseCase: CancelMainSimOrderUseCase,
    private val standardOrderUseCase: AcceptCustomerAgreementsWithPrepaymentUseCase,
    private val alternateOrderUseCase: AcceptCustomerAgreementsWithoutPrepaymentUseCase,
    internal val analyticsTracker: AnalyticsDataHelper,
    private val checkoutUseCase: GetOrderUuidsToDelivery,
    private val statusPollingUseCase: GetOrderProductsUseCase,
    private val validatePromoUseCase: CheckPromoCodeUseCase,
    private val applyPaymentUseCase: AddPromoCodeUseCase,
    internal val checkPromoUseCase: RemovePromoCodeUseCase
) : BaseViewModel() {

    internal var isEmailVerified = false
    internal var isRecurring = false
    /**
     * Routes ConfirmClicked, cancel and promo actions to the additional-SIM flow.
     */
    private var isExtraSim = false
    /**
     * Holds Init's isPrepayment and selects the prepayment agreement flow on confirm.
     */
    private var isNewUser = false
    /**
     * Set on Init when products are pending; Resume and Pause events act only while it is true.
     */
    internal var isPollingEnabled = false
    /**
     * The current promo code, where null means none; a stored code is validated again on confirm.
     */
    internal var promoCode: String? = null
    /**
     * At most one polling job is kept, because each start cancels the previous job first.
     */
    private var statusPollingJob: Job? = null

    // The repository is resolved from a scope named after its class
    private val cartLazy: Lazy<OrderRepository> = lazy {
        // Resolution waits until cart is first read, so building the view model does not touch
        // Koin.
        val name = OrderRepository::class.java.name
        getKoin().getOrCreateScope(name, named(name)).get<OrderRepository>()
    }

    /**
     * Single entry point for screen events. Each branch either updates state and posts a UI
     * action, or starts a request that reports back through callbacks.
     */
    fun handleViewEvent(event: ViewEvent) {
        when (event) {
            is Init -> (
                if (event.isAdditionalSim) cart.orderInfos()
                else listOf(event.orderInfo)
            ).let { orderList ->
                val priceList = orderList.toPlanItems()
                // For example, orders with promo names [null, "X"] give "X". If the first non-null
                // name is blank, validation is skipped even when a later order has a code.
                val future = orderList.find { it.promoName != null }
                val existingPromoCode = future?.promoName
                val totalPrice = priceList.totalPrice
                isEmailVerified = event.isEmailVerified
                isExtraSim = event.isAdditionalSim
                isPollingEnabled = event.isAnyOrderProductsHasPendingStatus
                // Taken from the last order; an empty list gives false.
                isRecurring = orderList.lastOrNull()?.isRegisteredViaItsMe ?: false
                isNewUser = event.isPrepayment
                // The summary is posted before any promo check, so prices show right away.
                postAction(
                    ShowSummary(
                        summary = priceList,
                        shippingPrice = priceList.shippingPrice,
                        totalPrice = totalPrice,
                        isPrepayment = event.isPrepayment
                    )
                )
                // Null and blank codes both skip validation, and polling then starts at once if
                // products are pending.
                if (existingPromoCode?.isBlank() == false) {
                    promoCode = existingPromoCode
                    // Polling starts from onSuccess, which validatePromoCode runs after either
                    // result branch.
                    validatePromoCode(
                        promoCode = existingPromoCode,
                        onSuccess = { if (event.isAnyOrderProductsHasPendingStatus) startOrderProductPendingStatusChecking() },
                        onResult = { status ->
                            postAction(
                                ShowAppliedPromoState(
                                    status.promoName, status.promoDescription
                                )
                            )
                        }
                    )
                } else {
                    if (event.isAnyOrderProductsHasPendingStatus) {
                        startOrderProductPendingStatusChecking()
                    }
                }
            }
            is ConfirmClicked -> {
                // The flow depends on flags from Init. An additional SIM creates the order
                // directly, prepayment users accept agreements with prepayment, and all other
                // users accept them without prepayment.
                val afterValidation = {
                    if (isExtraSim) {
                        submitOrder(promoCode)
                    } else if (isNewUser) {
                        placeOrderRegular(
                            event.isTermsAndConditionsChecked,
                            event.isPrivacyPolicyChecked,
                            event.isSubscribeToNewsletterChecked
                        )
                    } else {
                        placeOrderAlternate(
                            event.isTermsAndConditionsChecked,
                            event.isPrivacyPolicyChecked,
                            event.isSubscribeToNewsletterChecked
                        )
                    }
                }
                // A stored promo code is checked again before the order is placed
                promoCode?.let { validatePromoCode(promoCode = it, onSuccess = {}) { afterValidation() } }
                    ?: afterValidation()
            }
            // Resuming restarts polling from scratch, which first cancels any running job.
            ResumeOrderProductPendingStatusChecking -> {
                if (isPollingEnabled) {
                    startOrderProductPendingStatusChecking()
                }
            }
            // Pausing only cancels the job; isPollingEnabled stays set, so a later resume starts
            // polling again.
            PauseOrderProductPendingStatusChecking -> {
                if (isPollingEnabled) {
                    stopStatusPolling()
                }
            }
            // For an additional SIM, the navigation effect is emitted before the cart is cleared;
            // otherwise cancelOrder handles the event.
            CancelOrderClickedEvent -> {
                if (isExtraSim) {
                    emitViewEffect(GoToMainScreen)
                    cart.clear()
                } else {
                    cancelOrder()
                }
            }
            // Filling the field shows the fill state, while clearing it or pressing redeem both
            // show the clear state.
            OnPromoFilled -> postAction(ShowFillPromoState)
            OnPromoCleared -> postAction(ShowClearPromoState)
            OnRedeemPromoClicked -> postAction(ShowClearPromoState)
            // A code held only locally (additional SIM, or no code) is dropped at once. Otherwise
            // the remove use case is called with PromoUnset.UnsetOnboarding, and local state is
            // cleared in the callback given to SubmitOrderResultHandler.
            OnClearPromoClicked -> {
                if (isExtraSim || promoCode.isNullOrBlank()) {
                    promoCode = null
                    order = order.copy(promoName = promoCode)
                    postAction(ShowClearPromoState)
                } else {
                    showLoading()
                    checkPromoUseCase(
                        scope = viewModelScope,
                        params = PromoUnset.UnsetOnboarding,
                        onResult = SubmitOrderResultHandler(this, PromoUnset.UnsetOnboarding) {
                            promoCode = null
                            order = order.copy(promoName = promoCode)
                            postAction(ShowClearPromoState)
                        }
                    )
                }
            }
            is OnApplyPromoClicked -> {
                // The code is checked first. For an additional SIM it is kept locally; otherwise
                // it is applied through startPayment and stored by ApplyPromoAction2.
                validatePromoCode(
                    promoCode = event.promoName,
                    onSuccess = {},
                    onResult = { promoResult ->
                        if (isExtraSim) {
                            promoCode = event.promoName
                            order = order.copy(promoName = promoCode)
                            postAction(
                                ShowAppliedPromoState(
                                    promoResult.promoName, promoResult.promoDescription
                                )
                            )
                        } else {
                            // The server-checked name is sent, while ApplyPromoAction2 stores the
                            // name the user entered.
                            startPayment(
                                params = PromoApplyParams.Onboarding(
                                    promoResult.promoName
                                ),
                                onSuccess = ApplyPromoAction2(this, event, promoResult)
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Reads the cart's orders at call time and passes them, along with the three flags, to
     * ApplyPromoFallbackDispatcher, which receives the agreement result.
     */
    internal fun placeOrderAlternate(
        includeTrial: Boolean,
        includeAddons: Boolean,
        isRetry: Boolean
    ) {
        showLoading()
        val orders = cart.orderInfos()
        alternateOrderUseCase(
            viewModelScope,
            AcceptCustomerAgreementsParams(
                includeTrial,
                includeAddons,
                isRetry
            ),
            ApplyPromoFallbackDispatcher(this, orders, includeTrial, includeAddons, isRetry)
        )
    }

    /**
     * Same as placeOrderAlternate, but uses the prepayment agreement use case and
     * ApplyPromoDispatcher.
     */
    internal fun placeOrderRegular(
        includeTrial: Boolean,
        includeAddons: Boolean,
        isRetry: Boolean
    ) {
        showLoading()
        val orders = cart.orderInfos()
        standardOrderUseCase(
            viewModelScope,
            AcceptCustomerAgreementsParams(
                includeTrial, includeAddons, isRetry
            ),
            ApplyPromoDispatcher(this, orders, includeTrial, includeAddons, isRetry)
        )
    }

    /**
     * Creates orders from the cart, marked as additional SIM or not. PaymentResultHandler then
     * applies the promoCode argument, if any, and starts checkout.
     */
    internal fun submitOrder(promoCode: String?) {
        showLoading()
        val orders = cart.orderInfos()
        submitOrderUseCase(
            viewModelScope,
            CreateOrderParams(orders, isExtraSim),
            PaymentResultHandler(this, promoCode, orders)
        )
    }

    /**
     * A missing product gets its own message and is not logged; every other kind is logged and
     * shown with the general error text.
     */
    internal fun getErrorMessage(error: ApiError.ApiError): String {
        val messageRes = if (error.kind is ErrorReason.ProductNotFound) {
            R.string.order_error_not_found_product
        } else {
            logError(error)
            R.string.home_reminder_error_text
        }
        return strings.get(messageRes)
    }

    /**
     * Checks a code on the server. Failures go to ApplyPromoErrorHandler and successes go to
     * CheckPromoResultHandler, each with onResult.
     */
    internal fun validatePromoCode(
        promoCode: String,
        onSuccess: () -> Unit,
        onResult: (CheckPromoCodeResult) -> Unit
    ) {
        showLoading()
        validatePromoUseCase(
            scope = viewModelScope,
            params = CheckPromoCodeParams(promoCode = promoCode)
        ) {
            it.fold(
                ApplyPromoErrorHandler(this, promoCode, onSuccess, onResult),
                CheckPromoResultHandler(this, onResult)
            )
            // Runs after fold whatever the outcome, so onSuccess is not limited to a valid code.
            onSuccess()
        }
    }

    /**
     * Applies a promo on the server. PrepaymentRequestHandler receives the result together with
     * params and onSuccess.
     */
    internal fun startPayment(params: PromoApplyParams, onSuccess: () -> Unit) {
        showLoading()
        applyPaymentUseCase(scope = viewModelScope, params = params, onResult = PrepaymentRequestHandler(this, params, onSuccess))
    }

    /**
     * Cancelling first means repeated starts never leave two loops running.
     */
    internal fun startOrderProductPendingStatusChecking() {
        stopStatusPolling()
        showLoading()
        // Requests the order products again after every delay until the job is cancelled
        statusPollingJob = viewModelScope.launch {
            while (this.isActive) {
                // Each request is started in viewModelScope, not in the polling coroutine.
                // Failures go to PrepaymentErrorHandler and product lists go to
                // OrderProductsHandler.
                statusPollingUseCase(scope = viewModelScope, params = null) {
                    it.fold(PrepaymentErrorHandler(this@FinalOrderSummaryViewModel), OrderProductsHandler(this@FinalOrderSummaryViewModel))
                }
                // Waits 5000 ms between requests; cancellation takes effect here or at the next
                // isActive check.
                delay(STATUS_POLLING_DELAY)
            }
        }
    }

    /**
     * The job reference is kept after cancelling, and cancelling an already finished job has no
     * effect.
     */
    internal fun stopStatusPolling() {
        statusPollingJob?.cancel()
    }

    /**
     * Requests the delivery uuids with no params, and OrderPlacedHandler receives the transaction
     * id and orders.
     */
    internal fun startCheckout(transactionId: String?, orders: List<OrderInfo>) {
        showLoading()
        checkoutUseCase(
            scope = viewModelScope,
            params = null,
            onResult = OrderPlacedHandler(this, transactionId, orders)
        )
    }

    /**
     * Builds one analytics item per order plus one per addon, then sends them as a purchase event.
     * For example, two orders with one addon each give four bundles.
     */
    internal fun logPurchaseEvent(transactionId: String?, orders: List<OrderInfo>) {
        val items = ArrayList<Bundle>()
        orders.map { order ->
            val item = Bundle().apply {
                putString("item_id", order.offer.uuid)
                putString(
                    "item_name",
                    order.tariffName.lowercase()
                )
                // The category comes from the view model's isExtraSim, so every order in one event
                // shares it.
                putString(
                    "item_category",
                    if (!isExtraSim) "subscription" else "extra_sim"
                )
                putString("item_variant", "")
                putString("item_brand", "")
                putDouble("price", order.offer.price)
            }
            // Every item is added as a copy carrying a quantity of one
            items += Bundle(item).apply { putLong("quantity", 1) }
            order.addons.forEach {
                val addon = Bundle().apply {
                    putString("item_id", it.uuid)
                    putString("item_name", it.title.lowercase())
                    putString("item_category", "addon")
                    putString(
                        "item_category2",
                        when (it.type) {
                            OrderItemInfo.OrderItemType.ADDON_TELECOM -> "telecom"
                            OrderItemInfo.OrderItemType.ADDON_OFFSET -> "offset"
                            OrderItemInfo.OrderItemType.ADDON_FOREST -> "forest"
                            else -> "other"
                        }
                    )
                    putString("item_variant", "")
                    putString("item_brand", "")
                    putDouble("price", it.price)
                }
                items += Bundle(addon).apply { putLong("quantity", 1) }
            }
        }
        launchAnalyticsEvent("purchase") {
            sendAnalyticsPurchase(this, transactionId, orders, items, this@FinalOrderSummaryViewModel)
        }
    }

    /**
     * Every read goes through cartLazy, so the repository is looked up once and then reused.
     */
    internal val cart: OrderRepository
        get() = cartLazy.value
}

/**
 * Delay between pending-status requests, in milliseconds.
 */
private const val STATUS_POLLING_DELAY = 5000L
