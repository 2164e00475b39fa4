/*
 * Runs the screen where a customer configures one SIM order: offer, SIM type, port-in, language,
 * spending limit and add-ons. UI input arrives as OrderUiEvent through handleEvent. Each handler
 * changes the private state, logs an add_to_cart or remove_from_cart analytics event, and then
 * either posts an OrderAction for the UI to redraw or emits an OrderNavigation effect. Building
 * the cart item always goes through addOfferToCart. It fetches the customer, turns the current
 * state into an OrderInfo and stores it in a Koin-scoped OrderRepository, whose scope outlives
 * this view model.
 */
package app.order2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.ralrolix.undo.core.models.requests.CreateOrderRequest
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.BaseViewModel.ViewEvent
import app.domain.addons.SimRequest
import app.domain.addons.GetAddonsByCategoryUseCase
import app.usecases.common.CheckoutSession
import app.usecases.common.PaymentProcessor
import app.usecases.common.SpendingLimit
import app.domain.devices.GetESimDevicesUseCase
import app.usecases.customer.GetCustomerUseCase
import app.analytics.AnalyticsDataHelper
import app.analytics.logEventContinuation
import app.mapping.extractPersonalInfo
import app.mapping.toAddonItems
import app.mapping.toForestAddons
import app.mapping.toOrderPortIn
import app.mapping.toSelectedLimits
import app.offers2.RecyclerOffer
import app.picker.PickerItem
import app.portin.PortInData
import app.portin.PortInParameters
import addons2.RecycleAddon
import addons2.RecyclerForestSubscription
import addons2.selectAddon
import addons2.toggleAddon
import order.OrderRepository
import order.model.OrderInfo
import order.model.OrderItemInfo
import domain.Result
import addons2.toggleForestSubscription
import ids.IdGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named

/**
 * isExtraSimFlow is fixed for the life of the view model and changes several things: the initial
 * port-in state, whether the cart is cleared, the analytics category and where the purchase flow
 * navigates.
 */
class SimOrderViewModel(
    private val isExtraSimFlow: Boolean,
    private val addonsUseCase: GetAddonsByCategoryUseCase,
    internal val spendingLimitProvider: PaymentProcessor,
    internal val languagesUseCase: CheckoutSession,
    internal val devicesUseCase: GetESimDevicesUseCase,
    private val orderUseCase: GetCustomerUseCase,
    internal val loginInfo: AnalyticsDataHelper
) : BaseViewModel() {

    /**
     * Set only by OfferClicked. When it is non-null, a later OfferClicked counts as a re-selection
     * and logs no add_to_cart event; its incompatible add-on ids also narrow fetchAddons.
     */
    private var selectedOffer: RecyclerOffer? = null

    private var isPhysicalSim: Boolean = false

    /**
     * A new order starts with port-in on and an extra SIM starts with it off. Apart from this
     * initial value, it changes only through setPortIn.
     */
    private var isPortInEnabled: Boolean = !isExtraSimFlow

    /**
     * Copied from OfferClicked.isPhysicalSim. setSimType reads it to decide whether to launch
     * switchToPhysicalSimJob.
     */
    private var portInRequested: Boolean = false

    private var portInData: PortInData? = null

    /**
     * Filled from the first OfferClicked that carries a subscription and kept after that.
     * updateOrderSummary replays it onto the form, and OfferDetailsClicked passes it on.
     */
    private var currentSubscription: OrderInfo? = null

    /**
     * Once assigned, it never changes. Every OrderInfo that addOfferToCart builds from this view
     * model therefore carries the same id.
     */
    private var subscriptionId: Long? = null

    /** The 1-based place of this SIM in the cart. */
    internal var orderIndex: Int? = null

    /** How many SIMs the cart holds. */
    internal var orderCount: Int? = null

    /**
     * Copied from OfferClicked.shouldShowShipping and passed as the second argument of every
     * addOfferToCart call.
     */
    private var shouldShowOrderSummary: Boolean = false


    /**
     * This class never changes it. It is only forwarded in OrderSummaryLoaded.
     */
    internal var isShippingRequired: Boolean = true


    internal var languages: List<PickerItem> = emptyList()
    /**
     * -1 means no language is chosen: the summary shows "Default" and the order item gets a null
     * languageId.
     */
    internal var selectedLanguageIndex: Int = -1

    internal var spendingLimitOptions: List<SpendingLimit> = emptyList()
    /**
     * Same convention as selectedLanguageIndex: -1 shows "Default" and sends a null limit uuid.
     */
    internal var selectedSpendingLimitIndex: Int = -1


    /**
     * Selection lives in each item's isSelected flag, not in a separate set. Toggling replaces the
     * whole list.
     */
    internal var telecomAddons: List<RecycleAddon> = emptyList()

    internal var offsetAddons: List<RecycleAddon> = emptyList()

    internal var forestSubscriptions: List<RecyclerForestSubscription> = emptyList()

    /**
     * Handed over unchanged to the compatibility dialog and never filtered here.
     */
    internal var esimDevices: Map<String, List<ESimDevicesResponse.Device>> = emptyMap()


    // A new (non extra-SIM) order first resets the repository left in the shared scope.
    private val cartViewModelLazy = lazy {
        // The lazy block runs once, on the first read of cartViewModel. The clear therefore
        // happens at most once per view model. An extra-SIM flow skips it so it can append to the
        // cart that is already there.
        if (!isExtraSimFlow) {
            getKoin().getScopeOrNull(OrderRepository::class.java.name)
                ?.get<OrderRepository>()
                ?.clear()
        }
        // getOrCreateScope reuses the scope if it already exists, so every view model opened under
        // the same scope id shares one repository.
        getKoin().getOrCreateScope(
            OrderRepository::class.java.name,
            named(OrderRepository::class.java.name)
        ).get<OrderRepository>()
    }

    /**
     * Results go to SubscriptionResultHandler, which receives this view model.
     */
    internal fun fetchAddons() {
        // Requests the add-ons that do not clash with the selected offer. With no offer selected,
        // nothing is left out.
        addonsUseCase(
            viewModelScope,
            SimRequest.ForOrder(selectedOffer?.incompatibleAddonsIds ?: emptyList()),
            SubscriptionResultHandler(this)
        )
    }

    /**
     * Any read, including the one inside addOfferToCart, triggers the lazy initialisation and with
     * it the possible clear.
     */
    internal val cartViewModel: OrderRepository get() = cartViewModelLazy.value

    private fun getCartViewModel() = cartViewModel

    /**
     * Applies the saved subscription onto the current form state and then posts the whole state as
     * OrderSummaryLoaded. If languages or spendingLimitOptions are still empty, indexOfFirst gives
     * -1 and the summary shows "Default". It should run after those lists are loaded.
     */
    internal fun updateOrderSummary() {
        currentSubscription?.let { subscription ->

            subscription.shippingAddress?.let {
                // Any saved shipping address marks the SIM as physical. setSimType also logs an
                // analytics event.
                setSimType(isPhysical = true)
            }
            currentSubscription?.portIn?.let { port ->
                setPortIn(true)
                // When the saved type is PREPAID, customerOrIccidNumber goes to customerNumber and
                // iccidNumber is empty; otherwise it goes to iccidNumber. Example: PREPAID with
                // "123" gives customerNumber "123" and iccidNumber "".
                val isPostPaid = port.subscriptionType ==
                        CreateOrderRequest.EOrderProductPortInOldSubscriptionType.PREPAID
                portInData = PortInData(
                    numberToPortIn = port.phone,
                    iccidNumber = if (isPostPaid) "" else port.customerOrIccidNumber,
                    customerNumber = if (isPostPaid) port.customerOrIccidNumber else "",
                    operatorName = port.operator,
                    currentSubscriptionType = port.subscriptionType
                )
            }

            currentSubscription?.languageId?.let { lang ->
                selectedLanguageIndex = languages.indexOfFirst { it.id.toInt() == lang }
            }
            currentSubscription?.creditLimitUuid?.let { limit ->
                selectedSpendingLimitIndex = spendingLimitOptions.indexOfFirst { it.uuid == limit }
            }

            // Only selects and never deselects, so add-ons already selected stay on. A forest
            // subscription is marked only when its uuid equals the saved add-on's uuid; the rest
            // are kept as they are.
            currentSubscription?.addons?.forEach {
                telecomAddons = telecomAddons.selectAddon(it.uuid)
                recalculateTotals()
                offsetAddons = offsetAddons.selectAddon(it.uuid)
                recalculateTotals()
                forestSubscriptions = forestSubscriptions.map { forest ->
                    forest.takeIf { forest.uuid == it.uuid }?.copy(
                        isSelected = true
                    ) ?: forest
                }
                recalculateTotals()
            }
        }
        // Posted even when currentSubscription is null. The summary then shows the form state as
        // it stands.
        postAction(
            OrderAction.OrderSummaryLoaded(
                isPhysicalSim = isPhysicalSim,
                isPortInEnabled = isPortInEnabled,
                portInNumber = portInData?.numberToPortIn,
                language = if (selectedLanguageIndex == -1) "Default" else languages[selectedLanguageIndex].text,
                limit = if (selectedSpendingLimitIndex == -1) "Default" else spendingLimitOptions[selectedSpendingLimitIndex].text,
                telecomAddons = telecomAddons,
                offsetAddons = offsetAddons,
                forestSubscriptions = forestSubscriptions,
                isShippingRequired = isShippingRequired,
                primaryLimit = orderIndex,
                secondaryLimit = orderCount
            )
        )
    }

    /**
     * Works asynchronously: the order is built inside the customer callback, and onDone runs only
     * after the item has been added to the cart, receiving its id.
     */
    fun addOfferToCart(
        offer: RecyclerOffer,
        isRegisteredViaItsMe: Boolean,
        isAdditionalSim: Boolean,
        onDone: (Long) -> Unit
    ) {
        orderUseCase(viewModelScope, null) { result ->
            val orderPersonalInfoFromCustomer = when (result) {
                is Result.Success -> {
                    // Personal data is attached only if it is complete: non-blank first and last
                    // name plus a birth date. Anything less, or a failed lookup, leaves it null.
                    result.value.customer.let { customer ->
                        val customerData = customer.extractPersonalInfo()
                        if (customerData.firstName.isNotBlank() &&
                            customerData.lastName.isNotBlank() &&
                            customerData.birthDate != null
                        ) {
                            customerData
                        } else null
                    }
                }

                is Result.Failure -> null
            }
            // Without a subscriptionId, for example when details are opened before any
            // OfferClicked, each call generates a fresh id.
            val id = subscriptionId
            val limitUuid =
                if (selectedSpendingLimitIndex == -1) null else spendingLimitOptions[selectedSpendingLimitIndex].uuid
            val languageId =
                if (selectedLanguageIndex == -1) null else languages[selectedLanguageIndex].id.toInt()
            val tariffItem = OrderItemInfo(
                offer.tariffName,
                offer.tariffPrice,
                offer.uuid,
                OrderItemInfo.OrderItemType.OTHER,
                offer.marked
            )
            // A shipping line exists only for a physical SIM. It carries the offer's shipping
            // price and an empty uuid.
            val shippingItem = if (!isPhysicalSim) {
                null
            } else {
                OrderItemInfo("Shipping", offer.shippingPrice, "", OrderItemInfo.OrderItemType.OTHER, offer.marked)
            }
            // Offset add-ons come before telecom ones, and forest add-ons are placed ahead of both
            // in the item's add-on list.
            val addonItems = (offsetAddons + telecomAddons).toAddonItems()
            val item = OrderInfo(
                id ?: IdGenerator.next(),
                offer.tariffName,
                offer.gb,
                offer.min,
                offer.sms,
                offer.kg,
                offer.tree,
                isAdditionalSim,
                isRegisteredViaItsMe,
                tariffItem,
                forestSubscriptions.toForestAddons() + addonItems,
                shippingItem,
                portInData?.toOrderPortIn(),
                null,
                orderPersonalInfoFromCustomer,
                limitUuid,
                languageId,
                offer.shortDesc,
                null
            )
            // Passes both the offer and the built item to the repository.
            getCartViewModel().add(offer, item)
            onDone(item.id)
        }
    }


    /**
     * Public entry point that simply delegates to the overridden handleEvent.
     */
    fun handleViewEvent(viewEvent: ViewEvent) = handleEvent(viewEvent)

    override fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is OrderUiEvent.OfferClicked -> {
                // Read before selectedOffer is overwritten, so analytics counts only the first
                // offer picked in this view model.
                val isAlreadySelected = selectedOffer != null
                selectedOffer = viewEvent.offer
                recalculateTotals()
                portInRequested = viewEvent.isPhysicalSim
                if (currentSubscription == null) {
                    currentSubscription = viewEvent.subscription
                }
                // Id precedence: the id already held, then the incoming subscription's id, then a
                // newly generated one.
                subscriptionId =
                    subscriptionId ?: viewEvent.subscription?.id ?: IdGenerator.next()

                shouldShowOrderSummary = viewEvent.shouldShowShipping

                addOfferToCart(
                    offer = viewEvent.offer,
                    isRegisteredViaItsMe = shouldShowOrderSummary,
                    isAdditionalSim = isExtraSimFlow,
                ) {
                    val id = subscriptionId
                    viewModelScope.launch {
                        setOrderNumberStateObserver(id)
                    }
                    // Both lists must be loaded before the summary can be built. Otherwise a
                    // loading state is shown and languages are requested, with results going to
                    // LanguagesResultHandler.
                    if (spendingLimitOptions.isNotEmpty() && telecomAddons.isNotEmpty()) {
                        updateOrderSummary()
                    } else {
                        showLoading(true, false)
                        languagesUseCase(viewModelScope, null, LanguagesResultHandler(this@SimOrderViewModel))
                    }
                }
                if (!isAlreadySelected) {
                    val offer = viewEvent.offer
                    val isSubscription = !isExtraSimFlow
                    // The eventItem copy adds quantity 1; the original bundle stays without it.
                    val bundle = Bundle()
                    bundle.putString("item_id", offer.uuid)
                    bundle.putString("item_name", offer.tariffName.lowercase())
                    // The category follows the flow: a new order logs "subscription", an extra SIM
                    // logs "extra_sim".
                    bundle.putString("item_category", if (isSubscription) "subscription" else "extra_sim")
                    bundle.putString("item_variant", "")
                    bundle.putString("item_brand", "")
                    bundle.putDouble("price", offer.tariffPrice)
                    val eventItem = Bundle(bundle)
                    eventItem.putLong("quantity", 1L)
                    trackCartChange(
                        price = offer.tariffPrice,
                        items = listOf(eventItem)
                    )
                }
            }

            is OrderUiEvent.TelecomAddonToggled -> {
                // The toggle is tracked using the item's state from before the toggle. An item
                // that was unselected logs add_to_cart, one that was selected logs
                // remove_from_cart.
                telecomAddons = telecomAddons.toggleAddon(viewEvent.item.uuid, null)
                recalculateTotals()
                postAction(OrderAction.TelecomAddonsUpdated(telecomAddons))
                trackAddonToggled(viewEvent.item, !viewEvent.item.isSelected)
            }

            is OrderUiEvent.TelecomAddonRemoved -> {
                // Acts on offsetAddons and posts OffsetAddonsUpdated. The same pre-toggle rule
                // decides add or remove for analytics.
                offsetAddons = offsetAddons.toggleAddon(viewEvent.item.uuid, null)
                recalculateTotals()
                postAction(OrderAction.OffsetAddonsUpdated(offsetAddons))
                trackAddonToggled(viewEvent.item, !viewEvent.item.isSelected)
            }

            is OrderUiEvent.ForestAddonRemoved -> {
                forestSubscriptions =
                    forestSubscriptions.toggleForestSubscription(viewEvent.item.uuid, null)
                recalculateTotals()
                postAction(OrderAction.ForestSubscriptionsUpdated(forestSubscriptions))
                val forest = viewEvent.item
                // Taken from the event item, which reflects the state before the toggle above.
                val isAdding = !forest.isSelected
                val bundle = Bundle()
                bundle.putString("item_id", forest.uuid)
                bundle.putString("item_name", forest.name.lowercase())
                bundle.putString("item_category", "addon")
                bundle.putString("item_category2", "forest")
                bundle.putString("item_variant", "")
                bundle.putString("item_brand", "")
                bundle.putDouble("price", forest.price)
                val eventItem = Bundle(bundle)
                eventItem.putLong("quantity", 1L)
                trackCartChange(
                    price = forest.price,
                    items = listOf(eventItem),
                    isAdding = isAdding
                )
            }

            is OrderUiEvent.PortInToggled -> {
                // In the extra-SIM flow, switching port-in from off to on opens the port-in dialog
                // and returns without changing any state. The state changes later, through
                // PortInParamsChanged. Example: port-in off plus an event with isPortIn true gives
                // only the dialog.
                if (isExtraSimFlow) {
                    val isPortIn = viewEvent.isPortIn
                    if (isPortIn && isPortInEnabled != isPortIn) {
                        emitViewEffect(
                            OrderNavigation.ShowPortInDialog(PortInParameters.AdditionalSim(portInData))
                        )
                        return
                    }
                }
                setPortIn(viewEvent.isPortIn)
                postAction(OrderAction.PortInStateUpdated(portInData?.numberToPortIn, isPortInEnabled))
            }

            is OrderUiEvent.PortInParamsChanged -> {
                // Receiving parameters always turns port-in on, whatever it was before.
                setPortIn(true)
                portInData = viewEvent.params
                postAction(OrderAction.PortInStateUpdated(portInData?.numberToPortIn, isPortInEnabled))
            }

            OrderUiEvent.SimLanguageClicked -> {
                // The picker opens only after languages have loaded.
                if (languages.isNotEmpty()) {
                    emitViewEffect(OrderNavigation.ShowLanguageList(languages, selectedLanguageIndex))
                }
            }

            is OrderUiEvent.LanguageSelected -> {
                // The event index must be within languages, because it is read by position on the
                // next line.
                selectedLanguageIndex = viewEvent.index
                val language = languages[selectedLanguageIndex]
                val bundle = Bundle()
                // The analytics item id falls back to the numeric id when the language has no
                // uuid.
                bundle.putString("item_id", language.uuid ?: language.id.toString())
                bundle.putString("item_name", language.text.lowercase())
                bundle.putString("item_category", "sim_lang")
                bundle.putString("item_variant", "")
                bundle.putString("item_brand", "")
                bundle.putDouble("price", 0.0)
                val eventItem = Bundle(bundle)
                eventItem.putLong("quantity", 1L)
                trackCartChange(items = listOf(eventItem))
                postAction(OrderAction.LanguageChanged(language.text))
            }

            is OrderUiEvent.SimTypeToggled -> {
                // Acting only on a real change avoids duplicate analytics events and redundant UI
                // updates.
                if (isPhysicalSim != viewEvent.isPhysical) {
                    setSimType(viewEvent.isPhysical)
                    postAction(OrderAction.SimTypeUpdated(isPhysicalSim))
                }
            }

            is OrderUiEvent.OfferDetailsClicked -> {
                addOfferToCart(
                    offer = viewEvent.offer,
                    isRegisteredViaItsMe = shouldShowOrderSummary,
                    isAdditionalSim = isExtraSimFlow,
                ) {
                    // Without a held subscription, the first order in the cart is used. If the
                    // cart is empty, the effect carries null.
                    var subscription = currentSubscription
                    if (subscription == null) {
                        val orders = getCartViewModel().orderInfos()
                        if (orders.isNotEmpty()) {
                            subscription = orders.first()
                        }
                    }
                    emitViewEffect(OrderNavigation.ShowOfferDetails(subscription))
                }
            }

            OrderUiEvent.SpendingLimitClicked -> {
                // getOrNull turns the -1 "none" index into null, which becomes an empty uuid for
                // marking the selected item.
                val selectedLimitUuid = spendingLimitOptions.getOrNull(selectedSpendingLimitIndex)?.uuid
                val items = spendingLimitOptions.toSelectedLimits(selectedLimitUuid ?: "")
                // The items are built even for an empty list, but the picker opens only when
                // options exist.
                if (spendingLimitOptions.isNotEmpty()) {
                    emitViewEffect(OrderNavigation.ShowSpendingLimits(items, selectedSpendingLimitIndex))
                }
            }

            is OrderUiEvent.SpendingLimitSelected -> {
                // The event index must be within spendingLimitOptions, because it is read by
                // position next.
                selectedSpendingLimitIndex = viewEvent.index
                val limit = spendingLimitOptions[selectedSpendingLimitIndex]
                val bundle = Bundle()
                bundle.putString("item_id", limit.uuid)
                bundle.putString("item_name", limit.text.lowercase())
                bundle.putString("item_category", "spending_limits")
                bundle.putString("item_variant", "")
                bundle.putString("item_brand", "")
                bundle.putDouble("price", 0.0)
                val eventItem = Bundle(bundle)
                eventItem.putLong("quantity", 1L)
                trackCartChange(items = listOf(eventItem))
                postAction(OrderAction.LimitChanged(limit.text))
            }

            is OrderUiEvent.AddNewSimClicked -> {
                addOfferToCart(
                    offer = viewEvent.offer,
                    isRegisteredViaItsMe = shouldShowOrderSummary,
                    isAdditionalSim = isExtraSimFlow,
                ) {
                    emitViewEffect(OrderNavigation.AddNewSimCard)
                }
            }

            is OrderUiEvent.OfferPurchaseClicked -> {
                addOfferToCart(
                    offer = viewEvent.offer,
                    isRegisteredViaItsMe = shouldShowOrderSummary,
                    isAdditionalSim = isExtraSimFlow,
                ) { orderId ->
                    val orders = getCartViewModel().orderInfos()
                    // Where to go depends on the flow. Extra-SIM shows every cart order. A new
                    // order with a physical SIM opens the onboarding port-in dialog for the new
                    // item id. Anything else goes to the order summary.
                    emitViewEffect(
                        if (isExtraSimFlow) {
                            OrderNavigation.ShowSubscriptionList(orders)
                        } else if (viewEvent.isPhysicalSim) {
                            OrderNavigation.ShowPortInDialog(PortInParameters.Onboarding(orderId))
                        } else {
                            OrderNavigation.NavigateToOrderSummary
                        }
                    )
                }
            }

            is OrderUiEvent.OrderConfirmClicked -> {
                addOfferToCart(
                    offer = viewEvent.offer,
                    isRegisteredViaItsMe = shouldShowOrderSummary,
                    isAdditionalSim = isExtraSimFlow,
                ) {
                    emitViewEffect(OrderNavigation.ShowOrderList)
                }
            }

            // Sends the full device map as held, which may still be empty.
            OrderUiEvent.OpenEsimCompatibilityDialog -> {
                emitViewEffect(OrderNavigation.OpenEsimCompatibilityDialog(esimDevices))
            }
        }
    }


    /**
     * Adds up the prices of the selected items across all three lists. Example: a selected telecom
     * add-on at 5.0 plus a selected forest at 2.5 gives 7.5.
     */
    fun recalculateTotals() {
        var total = 0.0

        telecomAddons.filter { it.isSelected }.forEach { addon ->
            total += addon.price
        }

        offsetAddons.filter { it.isSelected }.forEach { addon ->
            total += addon.price
        }

        forestSubscriptions.filter { it.isSelected }.forEach { forest ->
            total += forest.price
        }

    }

    /**
     * The add-on's type maps to the second analytics category. UNKNOWN is logged as "other".
     */
    fun trackAddonToggled(item: RecycleAddon, isAdding: Boolean) {
        val bundle = Bundle()
        bundle.putString("item_id", item.uuid)
        bundle.putString("item_name", item.name.lowercase())
        bundle.putString("item_category", "addon")
        bundle.putString(
            "item_category2",
            when (item.type) {
                RecycleAddon.AddonType.OFFSET -> "offset"
                RecycleAddon.AddonType.TELECOM -> "telecom"
                RecycleAddon.AddonType.UNKNOWN -> "other"
            }
        )
        bundle.putString("item_variant", "")
        bundle.putString("item_brand", "")
        bundle.putDouble("price", item.price)
        val eventItem = Bundle(bundle)
        eventItem.putLong("quantity", 1L)
        trackCartChange(
            price = item.price,
            items = listOf(eventItem),
            isAdding = isAdding
        )
    }

    /**
     * Defaults to price 0.0 and an add event, which is how the zero-priced choices (SIM type,
     * port-in, language, limit) are logged.
     */
    fun trackCartChange(
        price: Double = 0.0,
        items: List<Bundle>,
        isAdding: Boolean = true
    ) {
        val event = if (isAdding) "add_to_cart" else "remove_from_cart"
        if (isAdding) {
            // Add events run in a standalone IO scope, not in viewModelScope, wrapped by
            // logEventContinuation and sent through SendEventCoroutine.
            CoroutineScope(Dispatchers.IO).launch(
                block = logEventContinuation(event) {
                    SendEventCoroutine(price, items, this@SimOrderViewModel).send(this)
                }
            )
        } else {
            // Remove events are logged directly, in EUR, with the price as value and the item
            // bundles as an array.
            Firebase.analytics.logEvent(event) {
                param(FirebaseAnalytics.Param.CURRENCY, "EUR")
                param(FirebaseAnalytics.Param.VALUE, price)
                param(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
            }
        }
    }


    /**
     * Stores the choice, logs it as a zero-priced cart item, and may start switchToPhysicalSimJob.
     * It posts no action; callers post SimTypeUpdated or the summary themselves.
     */
    fun setSimType(isPhysical: Boolean) {
        isPhysicalSim = isPhysical

        val bundle = Bundle()
        bundle.putString("item_id", if (isPhysical) "sku_001" else "sku_002")
        bundle.putString("item_name", if (isPhysical) "pSim" else "eSim")
        bundle.putString("item_category", "sim_type")
        bundle.putString("item_variant", "")
        bundle.putString("item_brand", "")
        bundle.putDouble("price", 0.0)
        val eventItem = Bundle(bundle)
        eventItem.putLong("quantity", 1L)
        trackCartChange(items = listOf(eventItem))
        // The job starts only for an eSIM in a new order where OfferClicked did not flag a
        // physical SIM. Example: isPhysical false, portInRequested false and not an extra SIM
        // starts it.
        if (!isPhysical && !portInRequested && !isExtraSimFlow) {
            viewModelScope.launch {
                switchToPhysicalSimJob()
            }
        }
    }

    /**
     * Stores the flag and logs it as a zero-priced cart item. Callers post PortInStateUpdated
     * themselves.
     */
    fun setPortIn(isPortIn: Boolean) {
        isPortInEnabled = isPortIn
        val bundle = Bundle()
        bundle.putString("item_id", if (isPortIn) "sku_001" else "sku_002")
        bundle.putString("item_name", if (isPortIn) "port_in_enable" else "port_in_disable")
        bundle.putString("item_category", "port_type")
        bundle.putString("item_variant", "")
        bundle.putString("item_brand", "")
        bundle.putDouble("price", 0.0)
        val eventItem = Bundle(bundle)
        eventItem.putLong("quantity", 1L)
        trackCartChange(items = listOf(eventItem))
    }

    /**
     * State updates delivered to the view through postAction. Each one carries exactly the data
     * needed to redraw one part of the screen.
     */
    sealed class OrderAction : ViewAction {
        class TelecomAddonsUpdated(val telecomAddons: List<RecycleAddon>) : OrderAction()
        class OffsetAddonsUpdated(val offsetAddons: List<RecycleAddon>) : OrderAction()
        class ForestSubscriptionsUpdated(val forestSubscriptions: List<RecyclerForestSubscription>) :
            OrderAction()

        class SimSelectionUpdated(
            val isPhysicalSim: Boolean,
            val primaryLimit: Int?,
            val secondaryLimit: Int?
        ) : OrderAction()

        class PortInStateUpdated(
            val portInNumber: String?,
            val isPortIn: Boolean
        ) : OrderAction()

        class LanguageChanged(val language: String) : OrderAction()
        class LimitChanged(val limit: String) : OrderAction()

        class SimTypeUpdated(val isPhysicalSim: Boolean) : OrderAction()

        data object SwitchToPhysicalSim : OrderAction()

        /**
         * A snapshot of the whole form. language and limit are display text, or "Default" when
         * nothing is chosen.
         */
        class OrderSummaryLoaded(
            val isPhysicalSim: Boolean,
            val isPortInEnabled: Boolean,
            val portInNumber: String?,
            val language: String,
            val limit: String,
            val telecomAddons: List<RecycleAddon>,
            val offsetAddons: List<RecycleAddon>,
            val forestSubscriptions: List<RecyclerForestSubscription>,
            val isShippingRequired: Boolean,
            val primaryLimit: Int?,
            val secondaryLimit: Int?
        ) : OrderAction()


    }

    /**
     * One-off navigation and dialogs, sent through emitViewEffect, unlike the OrderAction updates
     * that carry state.
     */
    sealed class OrderNavigation : ViewEffect {

        data object NavigateToOrderSummary : OrderNavigation()

        /**
         * Carries AdditionalSim parameters from the port-in toggle, or Onboarding parameters with
         * the cart item id from the purchase flow.
         */
        class ShowPortInDialog(val portInParams: PortInParameters) : OrderNavigation()

        class ShowSubscriptionList(val subscriptions: List<OrderInfo>) : OrderNavigation()

        data class OpenEsimCompatibilityDialog(val devices: Map<String, List<ESimDevicesResponse.Device>>) :
            OrderNavigation()

        class ShowOfferDetails(val subscription: OrderInfo?) : OrderNavigation()

        class ShowConfirmation(val message: String, val onDismiss: () -> Unit) : OrderNavigation()

        class OfferSelectedNavigation(val offer: RecyclerOffer, val subscription: OrderInfo?) :
            OrderNavigation()

        data object AddNewSimCard : OrderNavigation()

        data object ShowOrderList : OrderNavigation()

        class ShowLanguageList(val languages: List<PickerItem>, val selectedIndex: Int) :
            OrderNavigation()

        /**
         * orders holds the limit options built by toSelectedLimits, and selectedIndex may be -1.
         */
        class ShowSpendingLimits(val orders: List<PickerItem>, val selectedIndex: Int) :
            OrderNavigation()

    }

    /**
     * Every user input the screen sends to handleEvent. The when in handleEvent covers each
     * subclass.
     */
    sealed class OrderUiEvent : ViewEvent {
        /**
         * Index into spendingLimitOptions, read by position.
         */
        class SpendingLimitSelected(val index: Int) : OrderUiEvent()

        data object SpendingLimitClicked : OrderUiEvent()
        /**
         * Index into languages, read by position.
         */
        class LanguageSelected(val index: Int) : OrderUiEvent()
        data object SimLanguageClicked : OrderUiEvent()
        class PortInToggled(val isPortIn: Boolean) : OrderUiEvent()
        class TelecomAddonToggled(val item: RecycleAddon) : OrderUiEvent()
        class TelecomAddonRemoved(val item: RecycleAddon) : OrderUiEvent()
        class SimTypeToggled(val isPhysical: Boolean) : OrderUiEvent()
        class PortInParamsChanged(val params: PortInData) : OrderUiEvent()
        class AddNewSimClicked(val offer: RecyclerOffer) : OrderUiEvent()
        /**
         * isPhysicalSim here only chooses between the port-in dialog and the order summary.
         */
        class OfferPurchaseClicked(val offer: RecyclerOffer, val isPhysicalSim: Boolean) :
            OrderUiEvent()

        class ForestAddonRemoved(val item: RecyclerForestSubscription) : OrderUiEvent()

        data object OpenEsimCompatibilityDialog : OrderUiEvent()

        class OfferDetailsClicked(val offer: RecyclerOffer) : OrderUiEvent()

        /**
         * isAdditionalSim is a plain constructor parameter and not a property, so handleEvent
         * cannot read it. The flow comes from isExtraSimFlow instead.
         */
        class OfferClicked(
            val offer: RecyclerOffer,
            val subscription: OrderInfo?,
            val isPhysicalSim: Boolean,
            val shouldShowShipping: Boolean,
            isAdditionalSim: Boolean
        ) : OrderUiEvent()

        class OrderConfirmClicked(val offer: RecyclerOffer) : OrderUiEvent()
    }
}
