/*
 * Shows a summary of the orders held in a scoped repository, reports them to analytics as a
 * view_cart event, and submits them through the create-order use case. handleCommand dispatches
 * each command. SendViewCart posts the Loaded state, records isSingleSim from the first order and
 * logs the event with one bundle per order and per addon. CreateOrder shows loading, runs the use
 * case, and emits either an error effect with a retry callback or an effect that opens one order
 * or the whole list. isSingleSim is written only by SendViewCart, so CreateOrder sees false unless
 * that command ran first.
 */
package app.ordersummary

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDataHelper
import app.analytics.logEvent
import domain.AppError
import app.core.ErrorKind
import app.mapping.toPlanItems
import order.model.OrderInfo
import order.model.OrderItemInfo
import app.orders.CreateOrderParams
import app.orders.CreateOrderUseCase
import order.OrderRepository
import screen.Screen
import app.ui.base.BaseViewModel
import app.accountsettings.TextUtils2
import kotlinx.coroutines.launch
import app.util.shippingPrice
import app.util.totalPrice
import be.undo.app.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.qualifier.named

/**
 * useCaseExecutor submits the orders, while loginRepository is only read for the login type and
 * status sent with the analytics event.
 */
class OrderSummaryViewModel(
    private val useCaseExecutor: CreateOrderUseCase,
    private val loginRepository: AnalyticsDataHelper,
) : BaseViewModel() {

    sealed class Command : ViewEvent {
        object SendViewCart : Command()
        object CreateOrder : Command()
    }

    sealed class SummaryState : ViewAction {
        class Loaded(
            val items: List<RecyclerOrderSummaryItem>,
            val shippingPrice: Double?,
            val totalPrice: Double,
        ) : SummaryState()
    }

    sealed class Effect : ViewEffect {
        class ShowOrder(val orderInfo: OrderInfo) : Effect()
        class ShowOrderList(val orderList: List<OrderInfo>) : Effect()
        class ShowError(val text: String, val onRetry: () -> Unit) : Effect()
    }

    // Resolved from a Koin scope named after the repository class
    private val orderRepository: OrderRepository by lazy {
        // The class name is both the scope id and its qualifier, so getOrCreateScope returns the
        // same scope on later lookups instead of opening a new one.
        val scopeId = OrderRepository::class.java.name
        getKoin().getOrCreateScope(scopeId, named(scopeId)).get<OrderRepository>()
    }
    /**
     * Picks which success effect createOrder emits: false opens a single order, true opens the
     * order list.
     */
    private var isSingleSim: Boolean = false

    fun handleCommand(event: Command) {
        when (event) {
            is Command.SendViewCart -> {
                val orders = orderRepository.orderInfos()
                val items: List<RecyclerOrderSummaryItem> = orders.toPlanItems()
                val totalPrice = items.totalPrice
                val orderInfo = orders.firstOrNull()
                // An empty order list gives a null first order, which leaves isSingleSim false.
                isSingleSim = orderInfo?.isRegisteredViaItsMe ?: false

                postAction(
                    SummaryState.Loaded(
                        items = items,
                        shippingPrice = items.shippingPrice,
                        totalPrice = totalPrice.toDouble(),
                    ),
                )
                // If even one order is an additional SIM, every order bundle below gets the
                // extra_sim category, not just that order.
                val containsExtraSims = orders.any { it.isAdditionalSim }

                // Each order's bundle is followed by the bundles of its addons
                val itemsBundle = mutableListOf<Bundle>()
                orders.map {
                    val orderItem = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, it.offer.uuid)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, it.tariffName.lowercase())
                        putString(
                            FirebaseAnalytics.Param.ITEM_CATEGORY,
                            if (containsExtraSims) {
                                "extra_sim"
                            } else {
                                "subscription"
                            },
                        )
                        putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, "")
                        putDouble(FirebaseAnalytics.Param.PRICE, it.offer.price)
                    }
                    // The order bundle is copied so that quantity 1 is added to the copy that gets
                    // stored.
                    itemsBundle.add(Bundle(orderItem).apply { putLong(FirebaseAnalytics.Param.QUANTITY, 1L) })
                    it.addons.forEach { addon ->
                        val addonItem = Bundle().apply {
                            putString(FirebaseAnalytics.Param.ITEM_ID, addon.uuid)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, addon.title.lowercase())
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "addon")
                            putString(
                                FirebaseAnalytics.Param.ITEM_CATEGORY2,
                                when (addon.type) {
                                    // Addon types not listed here fall into the "other" category.
                                    OrderItemInfo.OrderItemType.ADDON_TELECOM -> "telecom"
                                    OrderItemInfo.OrderItemType.ADDON_OFFSET -> "offset"
                                    OrderItemInfo.OrderItemType.ADDON_FOREST -> "forest"
                                    else -> "other"
                                },
                            )
                            putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, "")
                            putDouble(FirebaseAnalytics.Param.PRICE, addon.price)
                        }
                        itemsBundle.add(Bundle(addonItem).apply { putLong(FirebaseAnalytics.Param.QUANTITY, 1L) })
                    }
                }
                // A missing shipping price counts as zero, so the event always carries a shipping
                // value.
                val shipping = items.shippingPrice ?: 0.0

                viewModelScope.launch { logEvent("view_cart") { with(bundle) {
                    val tax = 0.0
                    // Tax is fixed at zero, so value is the total minus shipping. For example, a
                    // total of 30.0 with shipping of 5.0 gives 25.0.
                    val value = totalPrice.toDouble() - shipping - tax

                    putString("currency", "EUR")
                    putDouble("value", value)
                    putLong("tax", tax.toLong())
                    putDouble("shipping", shipping)
                    putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsBundle.toTypedArray())
                    putString("screen_name", Screen.SCREEN_ORDER_SUMMARY.textName)
                    putString("screen_language", TextUtils2.currentLanguage())
                    putString("screen_loginType", loginRepository.getLoginType())
                    putString(
                        "user_loginStatus",
                        loginRepository.getLoginStatus(),
                    )
                } } }
            }

            Command.CreateOrder -> createOrder()
        }
    }

    private fun createOrder() {
        // Both result branches call resetState, so loading does not stay on after success or
        // failure.
        showLoading(true)
        val orders = orderRepository.orderInfos()

        // Orders are read again on each call, so a retry through the error callback submits the
        // repository's current orders, always with isAdditionalSim false.
        useCaseExecutor.execute(
            scope = viewModelScope,
            params = CreateOrderParams(products = orders, isAdditionalSim = false),
        ) { result ->
            result.fold(
                ifLeft = { error ->
                    resetState()
                    val stringRes = if (error is AppError.ApiError) {
                        // Only API errors of kind ProductNotFound get their own message. Other API
                        // errors are logged and show the generic text, and non-API errors show the
                        // generic text without being logged.
                        if (error.kind is ErrorKind.ProductNotFound) {
                            R.string.order_error_not_found_product
                        } else {
                            logError(error)
                            R.string.home_reminder_error_text
                        }
                    } else {
                        R.string.home_reminder_error_text
                    }
                    emitViewEffect(Effect.ShowError(strings.getString(stringRes), ::createOrder))
                },
                ifRight = {
                    resetState()
                    emitViewEffect(
                        when {
                            isSingleSim.not() -> {
                                // The first order with personal data is opened, falling back to
                                // the first order. For example, if orders A and B exist and only B
                                // has personal data, B is shown.
                                val subOrder = orders.find { it.personalData != null }
                                Effect.ShowOrder(subOrder ?: orders.first())
                            }

                            else -> Effect.ShowOrderList(orderList = orders)
                        },
                    )
                },
            )
        }
    }

}
