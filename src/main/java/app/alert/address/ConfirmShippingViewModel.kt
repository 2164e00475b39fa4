/*
 * Holds the customer for the shipping confirmation screen and turns the fragment's events into
 * use-case calls, actions and effects. LoadOrders fetches the customer once, and
 * OrderResultHandler fills customer, hasSavedPersonalData and the screen text. UpdateAddress saves
 * a picked address, EditPersonalData opens the picker, and ConfirmOrder submits the stored
 * address. isAdditionalSimCustomer is set by LoadOrders and flags every AddressParams built here,
 * so LoadOrders must come first.
 */
package app.alert.address

import androidx.lifecycle.viewModelScope
import app.address.AddressParams
import app.alert.address.ConfirmShippingViewModel.ViewAction.PersonalDataUpdated
import app.alert.address.ConfirmShippingViewModel.ViewEffect.NavigateToOrder
import app.alert.address.ConfirmShippingViewModel.ViewEffect.ShowError
import app.alert.address.ConfirmShippingViewModel.ViewEvent.ConfirmOrder
import app.alert.address.ConfirmShippingViewModel.ViewEvent.EditPersonalData
import app.alert.address.ConfirmShippingViewModel.ViewEvent.LoadOrders
import app.alert.address.ConfirmShippingViewModel.ViewEvent.UpdateAddress
import app.mapping.toAddressParams
import app.mapping.toPersonalData
import app.ui.base.BaseViewModel
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import domain.AppError
import app.usecases.customer.CustomerParams
import app.usecases.customer.GetCustomerUseCase
import app.usecases.customer.SaveCustomerUseCase
import app.usecases.customer.UpdateCustomerParams
import app.usecases.customer.UpdateCustomerUseCase
import be.undo.app.R
import com.ralrolix.undo.core.models.responses.common.Customer
import order.model.OrderInfo

class ConfirmShippingViewModel(
    val customerRepository: GetCustomerUseCase,
    val updateCustomerUseCase: SaveCustomerUseCase,
    val submitOrdersUseCase: UpdateCustomerUseCase,
): BaseViewModel() {

    /**
     * Starts equal to Customer.createEmpty(), which LoadOrders treats as not loaded yet. It is
     * replaced by CustomerResponseHandler and by UpdateAddress.
     */
    var customer: Customer = Customer.createEmpty()

    /**
     * Set once an address has been picked. While it is non-null, a later customer load no longer
     * posts PersonalDataUpdated, so the picked address stays on screen.
     */
    var lastAddress: AddressParams? = null

    var hasSavedPersonalData: Boolean = false

    var isAdditionalSimCustomer: Boolean = false

    /**
     * API errors are logged and get the reminder error text; any other error gets the default
     * text.
     */
    fun errorMessage(error: AppError): String = when (error) {
        is AppError.ApiError -> {
            logError(error)
            strings.getString(R.string.home_reminder_error_text)
        }
        else -> strings.getString(R.string.default_error_text)
    }

    override fun handleEvent(event: BaseViewModel.ViewEvent) {
        when (event) {
            is LoadOrders -> {
                // Taken from the first order only; an empty list gives false.
                isAdditionalSimCustomer = event.orderList.firstOrNull()?.isRegisteredViaItsMe ?: false
                if (customer == Customer.createEmpty()) {
                    showLoading(false, false)
                    customerRepository.run(viewModelScope, null, OrderResultHandler(this))
                }
            }
            is UpdateAddress -> {
                // The new address is stored only if details and customerDetails exist; otherwise
                // the nested copies leave them null.
                customer = customer.copy(
                    details = customer.details?.copy(
                        customerDetails = customer.details?.customerDetails?.copy(
                            shippingAddress = Customer.Address(event.params.city, event.params.zipCode, event.params.streetBox, event.params.streetName, event.params.streetNumber)
                        )
                    )
                )
                // DefaultResultHandler discards the save's outcome. The posted address is read
                // back from customer, so it matches what was stored.
                updateCustomerUseCase.run(viewModelScope, CustomerParams(customer, hasSavedPersonalData), DefaultResultHandler)
                addressParams().also {
                    postAction(PersonalDataUpdated(personalDataText(), it))
                    lastAddress = it
                }
            }
            is EditPersonalData -> {
                // Prefers the first order that has a shipping address and falls back to the first
                // order. An empty list shows the default error with nothing to retry.
                var order = event.orderList.firstOrNull { it.shippingAddress != null } ?: event.orderList.firstOrNull()
                if (order == null) {
                    emitViewEffect(ShowError(strings.getString(R.string.default_error_text), NoOpCallback))
                    return
                }
                if (order.shippingAddress == null) {
                    // A blank address carrying the additional-SIM flag lets the picker open for an
                    // order that has no address.
                    order = order.copy(shippingAddress = AddressParams("", "", "", "", "", isAdditionalSimCustomer))
                }
                emitViewEffect(NavigateToOrder(order))
            }
            is ConfirmOrder -> {
                submitOrders(event.orderList)
            }
        }
    }

    fun submitOrders(orders: List<OrderInfo>) {
        showLoading(true, false)
        // Sends the customer's stored shipping address, converted with the additional-SIM flag, or
        // null when none is stored.
        submitOrdersUseCase.run(viewModelScope, UpdateCustomerParams(null, customer.details?.customerDetails?.shippingAddress?.let {
            it.toAddressParams(isAdditionalSimCustomer)
        }, null)) {
            // As in OrderResultHandler, the first branch gets the error and the second gets the
            // success; resetState then runs in both cases.
            it.fold(
                HandleResultAction(this, orders),
                SelectAddressAction(this, orders)
            )
            resetState()
        }
    }

    /**
     * Falls back to a blank address with the additional-SIM flag when no shipping address is
     * stored.
     */
    fun addressParams() = customer.details?.customerDetails?.shippingAddress?.let { it.toAddressParams(isAdditionalSimCustomer) } ?: AddressParams("", "", "", "", "", isAdditionalSimCustomer)

    fun personalDataText(): String {
        val data = customer.toPersonalData(null)
        // Yields first name, space, last name, space, line break, then the birth date re-formatted
        // as DayMonthYearDashes. A missing or unparsable birthAt leaves the date empty, so first
        // "A" and last "B" give "A B \n". The result always holds a space and a line break, so it
        // is never empty.
        return "${data.firstName} ${data.lastName} \n${data.birthData?.birthAt?.let { DateFormatter.parse(it, DateFormatPreset.DayMonthYearDashes, DateFormatPreset.DateDashes)?.toLocalDate()?.let { date -> DateFormatter.format(date, DateFormatPreset.DayMonthYearDashes) } ?: "" } ?: ""}"
    }

    sealed class ViewEvent: BaseViewModel.ViewEvent {
        class LoadOrders(val orderList: List<OrderInfo>): ViewEvent()
        class UpdateAddress(val params: AddressParams): ViewEvent()
        class EditPersonalData(val orderList: List<OrderInfo>): ViewEvent()
        class ConfirmOrder(val orderList: List<OrderInfo>): ViewEvent()
    }

    sealed class ViewAction: BaseViewModel.ViewAction {
        class PersonalDataUpdated(val personalData: String, val addressParams: AddressParams): ViewAction()
    }

    sealed class ViewEffect: BaseViewModel.ViewEffect {
        data class ShowError(val errorMessage: String, val retryFunction: () -> Unit): ViewEffect()
        data class ShowAddressTooLongError(val title: String, val subTitle: String, val buttonRes: Int = R.string.common_ok): ViewEffect()
        class NavigateToOrder(val order: OrderInfo): ViewEffect()
        class NavigateToCheckout(val order: OrderInfo): ViewEffect()
    }

    /**
     * Retry action for errors that offer nothing to retry, as in EditPersonalData.
     */
    object NoOpCallback: () -> Unit {
        override fun invoke() {
            // Empty callback
        }
    }

}
