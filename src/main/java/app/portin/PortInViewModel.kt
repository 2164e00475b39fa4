/*
 * Drives a port-in form that collects the number to move, a customer number or ICCID, the previous
 * operator and the old subscription type, then hands the entered data on. UI events arrive in
 * onEvent, which updates private text fields, recomputes whether confirm is allowed and posts
 * Effects for field updates or emits Navigation for pickers, dialogs and exits. Operators are
 * fetched through the injected use case and then cached in operatorNames and operators, while
 * subscription types come from a string array. On confirm, onboarding writes the data into a
 * stored order, while the additional-SIM path passes it along inside the navigation.
 */
package app.portin

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.mapping.mapToPortInInfo
import app.mapping.toEditableItems
import app.picker.PickerItem
import app.ui.base.BaseViewModel
import be.undo.app.R
import com.ralrolix.undo.core.models.requests.CreateOrderRequest.EOrderProductPortInOldSubscriptionType
import com.ralrolix.undo.core.models.requests.CreateOrderRequest.EOrderProductPortInOldSubscriptionType.POSTPAID_PRIVATE
import com.ralrolix.undo.core.models.requests.CreateOrderRequest.EOrderProductPortInOldSubscriptionType.PREPAID
import domain.AppError
import org.koin.core.qualifier.named
import order.OrderRepository
import portin.GetPortInOperatorsUseCase

/**
 * state decides both the prefill in init (AdditionalSim only) and which branch ConfirmClicked
 * takes.
 */
class PortInViewModel(
    private val state: PortInParameters,
    private val scope: GetPortInOperatorsUseCase
) : BaseViewModel() {

    // Resolved from a Koin scope named after the repository class
    private val orderRepository: OrderRepository by lazy {
        // Scope id and qualifier are both the class name, and getOrCreateScope returns an existing
        // scope with that id, so instances share one scope; being lazy, it is resolved only on the
        // onboarding confirm path.
        val name = OrderRepository::class.java.name
        getKoin().getOrCreateScope(name, named(name)).get<OrderRepository>()
    }

    /**
     * NON until a subscription label is matched or picked; its type value doubles as the index
     * into the subscription-type list.
     */
    private var portInType = EOrderProductPortInOldSubscriptionType.NON

    /**
     * Subscription-type picker items built from the string array; an item's position here is what
     * findByType and portInType.type map to and from.
     */
    private val operatorsLazy = lazy {
        toEditableItems(null, strings.c(R.array.port_in_subscription_types), false)
    }

    private var operatorNames: List<String> = emptyList()
    private var operators: List<PickerItem> = emptyList()
    /**
     * -1 means no operator is preselected in the picker.
     */
    private var selectedIndex = -1
    private var phoneNumber = ""
    private var customerNumber = ""
    private var iccidNumber = ""
    private var operatorName = ""
    /**
     * Display label of the chosen subscription; updateSubscriptionType re-derives portInType from
     * it.
     */
    private var currentSubscription = ""

    init {
        if (state is PortInParameters.AdditionalSim) {
            with(state.portInData) {
                phoneNumber = this?.numberToPortIn.orEmpty()
                customerNumber = this?.customerNumber.orEmpty()
                iccidNumber = this?.iccidNumber.orEmpty()
                operatorName = this?.operatorName.orEmpty()
                // A missing prefilled type gives index -1, which getOrNull turns into an empty
                // label.
                currentSubscription = operatorsLazy.value.getOrNull(
                    this?.currentSubscriptionType?.type ?: -1)?.text.orEmpty()
            }

        }
    }

    override fun onEvent(event: ViewEvent) {
        when (event) {

            is UserAction.Init -> {
                // Refreshes portInType from the prefilled label first, so the prepaid versus
                // customer-number rule below sees it.
                updateSubscriptionType()
                // "+32 " filtered to digits is "32", so a stored "32471..." is sent as "471..."
                // while phoneNumber itself keeps the prefix; this first flag only checks that
                // fields are non-empty, the length rules apply from the next edit.
                postAction(
                    Effect.ConfirmEffect(
                        // strip the country code digits
                        phoneNumber = phoneNumber.removePrefix("+32 ".filter { it.isDigit() }),
                        customerNumber = customerNumber,
                        iccidNumber = iccidNumber,
                        operatorName = operatorName,
                        currentSubscription = currentSubscription,
                        confirmEnabled = listOf(
                            phoneNumber.isNotEmpty(),
                            operatorName.isNotEmpty(),
                            currentSubscription.isNotEmpty(),
                            when (portInType) {
                                PREPAID -> iccidNumber.isNotEmpty()
                                POSTPAID_PRIVATE -> customerNumber.isNotEmpty()
                                else -> customerNumber.isNotEmpty()
                            }
                        ).reduce { acc, b -> acc.and(b) }
                    )
                )
            }

            is UserAction.PhoneNumberEntered -> {
                // Only digits are kept, so "0471 12 34 56" becomes "0471123456" (10 digits), which
                // still fails the 11-digit rule.
                phoneNumber = event.phoneNumber.filter { it.isDigit() }
                updateConfirmEnabled()
            }

            is UserAction.PhoneNumberChanged -> {
                // This event's text is stored, trimmed, as customerNumber.
                customerNumber = event.phoneNumber.trim()
                updateConfirmEnabled()
            }

            is UserAction.CustomerNumberChanged -> {
                // This event's text is stored, trimmed, as the ICCID.
                iccidNumber = event.customerNumber.trim()
                updateConfirmEnabled()
            }

            UserAction.OperatorNameClicked -> {
                // Operators already fetched: reopen the picker on the current name's index, which
                // indexOf returns as -1 for a name outside the list; otherwise fetch first.
                if (operatorNames.isNotEmpty()) {
                    selectedIndex = if (operatorName.isNotEmpty()) operatorNames.indexOf(operatorName) else -1
                    emitViewEffect(Navigation.OperatorsNavigation(operators, selectedIndex))
                } else {
                    getPortInOperators()
                }
            }

            is UserAction.OperatorsLoaded -> {
                operators = event.operators
                operatorNames = operators.map { it.text }
                selectedIndex = event.position
                // A position out of range, such as -1, gives an empty operator name, which keeps
                // confirm disabled.
                operatorName = operatorNames.getOrNull(selectedIndex).orEmpty()
                updateConfirmEnabled()
                postAction(Effect.OperatorSelectedEffect(operatorName))
            }

            UserAction.SubscriptionTypeClicked -> {
                // portInType is refreshed so the picker opens on the label currently shown.
                if (operatorsLazy.value.isNotEmpty()) {
                    updateSubscriptionType()

                    emitViewEffect(
                        Navigation.SubscriptionTypesNavigation(
                            operatorsLazy.value,
                            portInType.type
                        )
                    )
                }
            }

            is UserAction.SubscriptionTypeSelected -> {
                // The chosen id is read back as the label index, e.g. a type with value 1 shows
                // the second array entry; an id outside the array leaves the label empty.
                portInType = EOrderProductPortInOldSubscriptionType.findByType(event.typeId)
                currentSubscription = operatorsLazy.value.getOrNull(portInType.type)?.text.orEmpty()

                updateConfirmEnabled()
                postAction(Effect.SubscriptionSelectedEffect(currentSubscription))
            }

            UserAction.ConfirmClicked -> {
                val portInData = PortInData(
                    numberToPortIn = phoneNumber,
                    customerNumber = customerNumber,
                    iccidNumber = iccidNumber,
                    operatorName = operatorName,
                    currentSubscriptionType = portInType
                )

                val effect = when (state) {
                    is PortInParameters.Onboarding -> {
                        val orderId = state.orderId
                        with(orderRepository) {
                            // The matching order is replaced in the repository's list by a copy
                            // carrying the mapped port-in info; if no order matches, nothing is
                            // stored but the summary screen still opens.
                            findOrderData(orderId)?.let {
                                val index = orders.value.indexOf(it)
                                orders.value[index] = it.copy(
                                    orderInfo = it.orderInfo.copy(
                                        portIn = portInData.mapToPortInInfo()
                                    )
                                )
                            }
                            Navigation.GoToOrderSummaryScreen
                        }
                    }

                    is PortInParameters.AdditionalSim -> {
                        // Nothing is stored here; the data reaches the summary only through this
                        // navigation.
                        Navigation.OrderSummaryNavigation(portInData)
                    }
                }

                emitViewEffect(effect)
            }

            UserAction.BackClicked -> emitViewEffect(
                Navigation.NavigateBackWithoutSave
            )
        }
    }

    /**
     * Posts the live confirm state: number exactly 11 characters, operator and subscription not
     * blank, plus an all-digit ICCID of 13 to 20 characters for prepaid or a customer number of at
     * least 4 characters for any other type. Example: prepaid with a 19-digit ICCID and an empty
     * customer number enables; a 21-digit ICCID does not.
     */
    private fun updateConfirmEnabled() {
        // 0: phone, 1: customer number, 2: ICCID, 3: operator, 4: subscription
        with(
            listOf(
                phoneNumber.length == 11,
                customerNumber.length >= 4,
                iccidNumber.length in (13 until 21) && TextUtils.isDigitsOnly(iccidNumber),
                operatorName.isNotBlank(),
                currentSubscription.isNotBlank()
            )
        ) {
            postAction(
                Effect.ConfirmEnabledEffect(
                    this[0] && this[3] && this[4] &&
                        when (portInType) {
                            PREPAID -> this[2]
                            else -> this[1]
                        }
                )
            )
        }
    }

    private fun updateSubscriptionType() {
        // Matches the label back to its array position, e.g. the second label gives findByType(1);
        // a label not in the array gives findByType(-1).
        portInType = if (currentSubscription.isNotEmpty()) {
            operatorsLazy.value.map { it.text }.indexOf(currentSubscription)
                .let { EOrderProductPortInOldSubscriptionType.findByType(it) }
        } else {
            EOrderProductPortInOldSubscriptionType.NON
        }
    }

    /**
     * Passed to the error dialog as onConfirm, so confirming retries the fetch; only ApiError
     * failures are logged, but every failure shows the dialog.
     */
    private fun getPortInOperators() {
        showLoading(true)
        scope(viewModelScope) { result ->
            result.action(
                failure = {
                    resetState()
                    if (it is AppError.ApiError) {
                        logError(it)
                    }
                    emitViewEffect(
                        Navigation.ShowReminderDialog(
                            message = strings.a(R.string.home_reminder_error_text),
                            onConfirm = ::getPortInOperators
                        )
                    )
                },
                success = {
                    resetState()
                    operatorNames = it
                    operators =
                        toEditableItems(if (operatorNames.contains(operatorName)) null else operatorName, it, true)
                    if (operatorNames.isNotEmpty()) {
                        selectedIndex =
                            if (operatorName.isNotEmpty()) operatorNames.indexOf(operatorName) else -1
                        emitViewEffect(Navigation.OperatorsNavigation(operators, selectedIndex))
                    }
                }
            )
        }
    }

    /**
     * Field values and the confirm flag sent back to the screen through postAction.
     */
    sealed class Effect : ViewAction {

        class OperatorSelectedEffect(
            val operator: String
        ) : Effect()

        class SubscriptionSelectedEffect(
            val subscription: String
        ) : Effect()

        class ConfirmEnabledEffect(
            val enabled: Boolean
        ) : Effect()

        class ConfirmEffect(
            val phoneNumber: String,
            val customerNumber: String,
            val iccidNumber: String,
            val operatorName: String,
            val currentSubscription: String,
            val confirmEnabled: Boolean
        ) : Effect()

    }

    /**
     * Emitted through emitViewEffect for pickers, the retry dialog and leaving the screen.
     */
    sealed class Navigation : ViewEffect {

        class ShowReminderDialog(
            val message: String,
            val onConfirm: () -> Unit
        ) : Navigation()

        /**
         * selectedIndex -1 marks no preselection.
         */
        class OperatorsNavigation(
            val operators: List<PickerItem>,
            val selectedIndex: Int
        ) : Navigation()

        class SubscriptionTypesNavigation(
            val subscriptionTypes: List<PickerItem>,
            val selectedIndex: Int
        ) : Navigation()

        class OrderSummaryNavigation(
            val orderInfo: PortInData
        ) : Navigation()

        data object GoToOrderSummaryScreen : Navigation()

        data object NavigateBackWithoutSave : Navigation()

    }

    /**
     * Events handled by onEvent; OperatorsLoaded and SubscriptionTypeSelected carry picker results
     * back.
     */
    sealed class UserAction : ViewEvent {

        data object Init : UserAction()

        data object BackClicked : UserAction()

        data object OperatorNameClicked : UserAction()

        /**
         * position indexes operators; a value out of range yields an empty operator name.
         */
        class OperatorsLoaded(
            val operators: List<PickerItem>,
            val position: Int
        ) : UserAction()

        data object SubscriptionTypeClicked : UserAction()

        class SubscriptionTypeSelected(
            val typeId: Int
        ) : UserAction()

        class PhoneNumberEntered(
            val phoneNumber: String
        ) : UserAction()

        class PhoneNumberChanged(
            val phoneNumber: String
        ) : UserAction()

        class CustomerNumberChanged(
            val customerNumber: String
        ) : UserAction()

        data object ConfirmClicked : UserAction()

    }
}
