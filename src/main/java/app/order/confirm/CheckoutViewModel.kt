/*
 * Drives the checkout confirmation screen. On creation it fetches the customer, and on success it
 * passes the fetched customer and its SIM-card checkpoint straight to a save use case. Screen
 * events edit a locally held OrderInfo and post name and address text as Effects. Navigation,
 * completion and errors go out as Commands through emitViewEffect. Confirming saves personal data
 * and shipping address, and a failed save either shows a dialog or shows a message with a retry.
 */
package app.order.confirm

import androidx.lifecycle.viewModelScope
import app.address.AddressParams
import app.personaldata.PersonalDataParams
import app.personaldata.toDisplayText
import app.ui.base.BaseViewModel
import domain.AppError
import app.core.ErrorKind
import app.usecases.customer.CustomerParams
import app.usecases.customer.CustomerSettings
import app.usecases.customer.GetCustomerUseCase
import app.usecases.customer.SaveCustomerUseCase
import app.usecases.customer.UpdateCustomerParams
import app.usecases.customer.UpdateCustomerUseCase
import be.undo.app.R
import order.model.OrderInfo

class CheckoutViewModel(
    private val customerFetcher: GetCustomerUseCase,
    private val addressSaver: SaveCustomerUseCase,
    private val orderSaver: UpdateCustomerUseCase,
) : BaseViewModel() {

    sealed class ViewEvent: BaseViewModel.ViewEvent {
        class DataChanged(val data: PersonalDataParams): ViewEvent()
        class AddressChanged(val address: AddressParams): ViewEvent()

        data object ConfirmClicked: ViewEvent()
        data object EditDataClicked: ViewEvent()
        data object EditAddressClicked: ViewEvent()

        class OrderInfoLoaded(val orderInfo: OrderInfo): ViewEvent()
    }

    sealed class Effect: BaseViewModel.ViewAction {
        class ShowAddress(val address: String): Effect()
        class ShowName(val name: String): Effect()
        class ShowSummary(val name: String, val address: String): Effect()
    }

    sealed class Command: BaseViewModel.ViewEffect {
        class OrderUpdated(val orderInfo: OrderInfo): Command()
        class OpenDataEditor(val orderInfo: OrderInfo): Command()
        class OpenAddressEditor(val orderInfo: OrderInfo): Command()
        class ShowErrorDialog(val title: String, val message: String): Command() {
            val buttonLabelRes: Int = R.string.common_ok
        }
        data class ShowError(val errorMessage: String, val retryFunction: () -> Unit): Command()
    }

    /**
     * Stays null until the first OrderInfoLoaded event, and every handler reads it through safe
     * calls, so edits, confirm and editor clicks before then change nothing.
     */
    private var orderInfo: OrderInfo? = null

    init {
        // The fetch starts as soon as the view model is built, with no event needed.
        getCustomer()
    }

    private fun getCustomer() {
        showLoading(true, false)
        customerFetcher.run(
            viewModelScope,
            null
        ) {
            // Failure goes to handleFetchError and success to handleFetchSuccess, and resetState
            // runs after either branch.
            it.fold(
                ::handleFetchError,
                ::handleFetchSuccess
            )
            resetState()
        }
    }

    private fun handleFetchError(error: AppError) {
        val message = errorMessageOf(error)
        // Passing getCustomer itself means a retry repeats the whole fetch, including its
        // showLoading call.
        val command = Command.ShowError(message, ::getCustomer)
        emitViewEffect(command)
    }

    private fun handleFetchSuccess(settings: CustomerSettings) {
        val params = CustomerParams(
            customer = settings.customer,
            hasSimCard = settings.checkpoints.hasSimCard
        )

        showLoading(true, false)
        // Runs only after a successful fetch, and its result is not inspected; only resetState
        // follows.
        addressSaver.run(viewModelScope, params) {
            resetState()
        }
    }

    override fun handleEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is ViewEvent.OrderInfoLoaded -> {
                // Only the first loaded value is kept, so a later load re-shows the stored,
                // possibly edited order. Example: load A, change the address to B, load A again,
                // and the summary still shows B.
                if (orderInfo == null) {
                    orderInfo = viewEvent.orderInfo
                }

                orderInfo?.let { info ->
                    val name = info.personalData?.toDisplayText().orEmpty()
                    val address = info.shippingAddress?.formatAddress().orEmpty()

                    postAction(Effect.ShowSummary(name, address))
                }
            }

            is ViewEvent.DataChanged -> {
                // Before a load, copy on null stays null, so the new name is shown through
                // ShowName but not stored.
                orderInfo = orderInfo?.copy(personalData = viewEvent.data)
                postAction(Effect.ShowName(viewEvent.data.toDisplayText()))
            }

            is ViewEvent.AddressChanged -> {
                orderInfo = orderInfo?.copy(shippingAddress = viewEvent.address)
                postAction(Effect.ShowAddress(viewEvent.address.formatAddress()))
            }

            ViewEvent.ConfirmClicked -> {
                // Saves the current snapshot, so edits made while the save runs are not in the
                // request.
                orderInfo?.also { info ->
                    saveOrder(info)
                }
            }

            ViewEvent.EditAddressClicked -> {
                orderInfo?.also { info ->
                    emitViewEffect(Command.OpenAddressEditor(info))
                }
            }

            ViewEvent.EditDataClicked -> {
                orderInfo?.also { info ->
                    emitViewEffect(Command.OpenDataEditor(info))
                }
            }
        }
    }

    private fun saveOrder(info: OrderInfo) {
        showLoading(true, false)

        val params = UpdateCustomerParams(
            personalData = info.personalData,
            shippingAddress = info.shippingAddress,
            address = info.shippingAddress
        )

        orderSaver.run(
            viewModelScope,
            params
        ) {
            // Both branches get the submitted snapshot, so OrderUpdated and any retry use what was
            // sent.
            it.fold(
                { error -> handleSaveError(info, error) },
                { result -> handleSaveSuccess(info, result) }
            )
            resetState()
        }
    }

    private fun handleSaveSuccess(info: OrderInfo, result: Boolean) {
        emitViewEffect(Command.OrderUpdated(orderInfo = info))
    }

    private fun handleSaveError(info: OrderInfo, error: AppError) {
        emitViewEffect(
            if (error is AppError.ApiError && error.kind is ErrorKind.TooLongError) {
                Command.ShowErrorDialog(
                    title = strings.getString(R.string.opps),
                    message = strings.getString(R.string.address_too_long_error_text),
                )
            } else Command.ShowError(
                errorMessage = errorMessageOf(error),
                retryFunction = {
                    saveOrder(info)
                }
            )
        )
    }

    private fun errorMessageOf(error: AppError): String {
        // An ApiError is logged and mapped to one fixed message, while any other error gets the
        // default text without logging.
        return if (error is AppError.ApiError) {
            logError(error)

            strings.getString(R.string.home_reminder_error_text)
        } else {
            strings.getString(R.string.default_error_text)
        }
    }
}
