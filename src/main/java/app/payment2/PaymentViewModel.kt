/*
 * Handles the view events of a payment screen: it loads the customer on the first Init, sets
 * direct debit once a success URL is reported, sets wire transfer on request, and turns web view
 * load errors into an error effect. Each payment path calls SetPaymentMethodUseCase, then reads
 * the customer through GetCustomerFromLocalUseCase and hands the result to CheckoutLambda, whose
 * handlers emit a navigation or error ViewEffect. The helper classes in this package hold this
 * view model and call back into its public members, so continueDebit, logAddPaymentInfo, orderInfo
 * and the use cases must stay reachable from them. Load errors pass through stateFlow, which
 * throttles them into one effect per quiet 500 ms.
 */
package app.payment2

import kotlinx.coroutines.flow.debounce
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDataHelper
import analytics.Analytics
import analytics.AnalyticsEvent
import kotlin.jvm.internal.Ref
import domain.AppError
import domain.Result
import app.order.confirm.ConfirmEmailParameters
import app.payments.usecase.GetPaymentSecretUseCase
import app.ui.base.BaseViewModel
import app.usecases.customer.GetCustomerFromLocalUseCase
import app.usecases.customer.PaymentMethodType
import app.usecases.customer.SetPaymentMethodParams
import app.usecases.customer.SetPaymentMethodUseCase
import be.undo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import order.model.OrderInfo
import order.model.OrderItemInfo
import kotlinx.coroutines.Dispatchers

class PaymentViewModel(
    val getCustomerFromLocalUseCase: GetCustomerFromLocalUseCase,
    val setPaymentMethodUseCase: SetPaymentMethodUseCase,
    internal val getPaymentSecretUseCase: GetPaymentSecretUseCase,
    internal val analyticsDataHelper: AnalyticsDataHelper
) : BaseViewModel() {

    /**
     * Replaced only by a non-null orderInfo from Init or StartWireTransfer. The checkout handlers
     * read it, and logAddPaymentInfo does nothing while it is null.
     */
    var orderInfo: OrderInfo? = null
    internal var email: String = ""
    internal var firstName: String = ""
    internal var lastName: String = ""
    /**
     * Makes only the first Init load the customer. Later Init events are ignored, even if they
     * carry a different orderInfo.
     */
    private var initialized: Boolean = false
    /**
     * Set on the first SuccessUrlDetected and never cleared here, so that event starts the debit
     * at most once. Retries from DebitFailureHandler call continueDebit directly and do not check
     * this flag.
     */
    private var debitStarted: Boolean = false
    internal var initialUrl: String? = null
    /**
     * Chooses item_category extra_sim or subscription in logAddPaymentInfo.
     */
    private var isExtraSim: Boolean = false
    internal var screenName: String = ""
    /**
     * The value that the load-error filter drops, and also the value the flow is reset to after
     * each error effect.
     */
    private val successUrlPrefix = "unique_string"

    sealed class ViewEvent : BaseViewModel.ViewEvent {
        data class Init(val orderInfo: OrderInfo?) : ViewEvent()
        data class ScreenNameForAnalytics(val screenName: String) : ViewEvent()
        data class StartWireTransfer(val orderInfo: OrderInfo?) : ViewEvent()
        data object SuccessUrlDetected : ViewEvent()
        data class WebViewErrorOnLoading(val url: String? = null) : ViewEvent()
    }

    sealed class ViewEffect : BaseViewModel.ViewEffect {

        data class ShowError(
            val message: String,
            val retryFunction: () -> Unit
        ) : ViewEffect()

        data class GoToFinalOrderSummaryScreen(
            val isEmailVerified: Boolean,
            val orderInfo: OrderInfo,
            val isAnyOrderProductsHasPendingStatus: Boolean
        ) : ViewEffect()

        data class GoToEmailVerification(
            val type: ConfirmEmailParameters
        ) : ViewEffect()

        data object GoToMainScreenAfterSetPaymentMethod : ViewEffect()
        data class ShowWebViewErrorOnLoading(val initialUrl: String?) : ViewEffect()
    }
    sealed class UrlEffect : BaseViewModel.ViewAction {
        data class LoadUrl(val url: String) : UrlEffect()
    }

    /**
     * Starts at successUrlPrefix. WebViewErrorOnLoading sets it to null, and every value that
     * passes the filter below emits ShowWebViewErrorOnLoading with initialUrl, then puts it back to
     * successUrlPrefix.
     */
    private val stateFlow = MutableStateFlow<String?>(successUrlPrefix)

    init {
        viewModelScope.launch {
            // The flow only ever holds null or successUrlPrefix, so the filter drops the reset
            // value and lets only null through. Because of debounce, errors at 0 ms and 300 ms
            // leave the value null, so a single effect is emitted at about 500 ms.
            this@PaymentViewModel.stateFlow.debounce(500L)
                .filterNot { it?.startsWith(successUrlPrefix, false) == true }
                .collect {
                    this@PaymentViewModel.emitViewEffect(ViewEffect.ShowWebViewErrorOnLoading(this@PaymentViewModel.initialUrl))
                    // The reset lets the next error set null again. StateFlow skips a value equal
                    // to the current one, so without the reset a later error would not produce a
                    // new emission.
                    this@PaymentViewModel.stateFlow.value = successUrlPrefix
                }
        }
    }

    fun handleViewEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is ViewEvent.Init -> {
                if (!initialized) {
                    initialized = true
                    // A null orderInfo keeps any earlier value, but isExtraSim below falls back to
                    // false.
                    viewEvent.orderInfo?.let {
                        orderInfo = it
                    }
                    isExtraSim = viewEvent.orderInfo?.isAdditionalSim ?: false
                    // The customer's name and e-mail go into the payment page, whose address needs
                    // the payment secret: CustomerResultHandler loads both, then the page.
                    showLoading(true, false)
                    getCustomerFromLocalUseCase.execute(viewModelScope, null, CustomerResultHandler(this))
                }
            }
            is ViewEvent.ScreenNameForAnalytics -> {
                screenName = viewEvent.screenName
            }
            is ViewEvent.WebViewErrorOnLoading -> {
                // This only marks the error; the collector in init emits the effect after the
                // debounce.
                stateFlow.value  = null
            }
            is ViewEvent.SuccessUrlDetected -> {
                if (!debitStarted) {
                    debitStarted = true
                    continueDebit()
                }
            }
            is ViewEvent.StartWireTransfer -> {
                // As with Init, a null orderInfo keeps the current one.
                viewEvent.orderInfo?.let {
                    orderInfo = it
                }
                wireTransferAction()
            }
        }
    }

    /**
     * Sets wire transfer as the payment method. On success it routes the customer through
     * CheckoutLambda and logs analytics. On failure it shows an error whose retry reruns this
     * whole method, including setting the method again.
     */
    private fun wireTransferAction() {
        showLoading(true, true)
        setPaymentMethodUseCase.execute(
            viewModelScope,
            SetPaymentMethodParams(PaymentMethodType.WTRANSFER)
        ) { result: Result<AppError, Unit> ->
            showLoading(false)
            result.handle(
                success = {
                    getCustomerFromLocalUseCase.execute(viewModelScope, null, CheckoutLambda(this, orderInfo))
                    logAddPaymentInfo(PaymentMethodType.WTRANSFER)
                },
                failure = {
                    emitViewEffect(ViewEffect.ShowError(getStrings().getString(R.string.home_reminder_error_text), retryFunction = {
                        wireTransferAction()
                    }))
                })
        }
    }

    /**
     * Sets direct debit. On success DebitClickHandler loads the customer and routes the result the
     * same way as the wire transfer path; on failure DebitFailureHandler offers a retry that calls
     * this method again. Called from SuccessUrlDetected and from that retry.
     */
    fun continueDebit() {
        setPaymentMethodUseCase.execute(
            viewModelScope,
            SetPaymentMethodParams(PaymentMethodType.DDEBIT)
        ) { result: Result<AppError, Unit> ->
            showLoading(false)
            result.handle(
                success = DebitClickHandler(this),
                failure = DebitFailureHandler(this)
            )
        }
    }

    /**
     * Builds one analytics item per ordered product, the subscription first and then each addon,
     * and sums their prices. For example, an offer at 20.0 with addons at 5.0 and 2.5 gives three
     * items and a total of 27.5.
     */
    fun logAddPaymentInfo(type: PaymentMethodType) {
        orderInfo?.let {
            val itemsList = arrayListOf<Bundle>()
            var summAmount = it.offer.price
            // Any type other than DDEBIT is reported as wire transfer.
            val paymentName = if (type == PaymentMethodType.DDEBIT) "direct debit" else "wire transfer"
            val subscriptionProduct = Bundle().apply {
                putString("item_id", it.offer.uuid)
                putString("item_name", it.tariffName.lowercase())
                putString("item_category", if (isExtraSim) "extra_sim" else "subscription")
                putString("item_variant", "")
                putString("item_brand", "")
                putDouble("price", it.offer.price)
            }
            // Only the copy with quantity 1 is added to the list.
            Bundle(subscriptionProduct).also { itemProduct ->
                itemProduct.putLong("quantity", 1)
                itemsList.add(itemProduct)
            }
            it.addons.forEach { addon ->
                val addonProduct = Bundle().apply {
                    putString("item_id", addon.uuid)
                    putString("item_name", addon.title.lowercase())
                    putString("item_category", "addon")
                    putString("item_category2",
                        when(addon.type) {
                            OrderItemInfo.OrderItemType.ADDON_FOREST -> "forest"
                            OrderItemInfo.OrderItemType.ADDON_TELECOM -> "telecom"
                            OrderItemInfo.OrderItemType.ADDON_OFFSET -> "offset"
                            else -> "other"
                        }
                        )
                    putString("item_variant", "")
                    putString("item_brand", "")
                    putDouble("price", addon.price)
                }
                summAmount += addon.price
                Bundle(addonProduct).also { itemAddon ->
                    itemAddon.putLong("quantity", 1)
                    itemsList.add(itemAddon)
                }
            }
            val totalPrice = Ref.DoubleRef().apply { element = summAmount }
            // The event is filled and logged as add_payment_info on Dispatchers.IO, in a scope
            // separate from viewModelScope.
            CoroutineScope(Dispatchers.IO).launch {
                val event = AnalyticsEvent()
                sendAnalyticsEvent(event, totalPrice, this@PaymentViewModel, paymentName, itemsList)
                Analytics.instance().logEvent("add_payment_info", event.params)
            }
        }
    }

    private fun handleCheckout(orderInfo: OrderInfo?) {
        getCustomerFromLocalUseCase.execute(viewModelScope, null, CheckoutLambda(this, orderInfo))
    }
}
