/*
 * View model for the shipping step of a SIM swap, driven by events from the screen. ViewCreated
 * loads the customer once, and LoadResultHandler opens the address form with the current address.
 * AddressChanged keeps the form's address and saves the customer, and ConfirmClicked checks the
 * length and sends the address. customer and chosenAddress are the shared state. addressParams
 * reads chosenAddress first, then the customer's shipping address, then blanks. Each request shows
 * loading before it starts and clears it in its callback, whatever the outcome.
 */
package app.shipping

import androidx.lifecycle.viewModelScope
import app.address.AddressParams
import app.mapping.toAddressParams
import app.ui.base.BaseViewModel
import app.usecases.customer.CustomerParams
import app.usecases.customer.GetCustomerUseCase
import app.usecases.customer.SaveCustomerUseCase
import app.usecases.customer.UpdateCustomerParams
import app.usecases.customer.UpdateCustomerUseCase
import be.undo.app.R
import com.ralrolix.undo.core.models.responses.common.Customer
import domain.AppError

/** The name the first commit's definition (TripleViewModelDefinition) builds this view model by. */
typealias ShippingViewModel = ConfirmShippingViewModel

/** The shipping screen is shown: its address is loaded once. */
object ViewCreated : BaseViewModel.ViewEvent

/** "Change" was tapped: the address form opens with the current address. */
object LoadResultHandler : BaseViewModel.ViewEvent

/** "Confirm" was tapped: the address is stored with the customer and the swap is confirmed. */
object ConfirmClicked : BaseViewModel.ViewEvent

/**
 * The shipping address of a SIM card swap: the customer's shipping address, changed on the
 * address form if needed, stored with the customer before the swap's confirmation sheet opens.
 */
class ConfirmShippingViewModel(
    private val getCustomerUseCase: GetCustomerUseCase,
    private val saveCustomerUseCase: SaveCustomerUseCase,
    private val updateCustomerUseCase: UpdateCustomerUseCase,
) : BaseViewModel() {

    /** An empty customer means nothing is loaded yet. */
    private var customer: Customer = Customer.createEmpty()

    /** The address chosen on the form; the customer's shipping address until then. */
    private var chosenAddress: AddressParams? = null

    override fun handleEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            // A customer equal to createEmpty() counts as not loaded; when the screen is
            // recreated, the address is only posted again.
            ViewCreated -> if (customer == Customer.createEmpty()) loadCustomer() else showAddress()
            LoadResultHandler -> emitViewEffect(NavigateToChangeAddress(addressParams()))
            is AddressChanged -> {
                val address = viewEvent.params
                chosenAddress = address
                // If details or customerDetails is null, the safe calls keep them null and the
                // customer gets no address, but chosenAddress still decides what is shown and
                // confirmed. Customer.Address takes its fields by position: city, zip code, box,
                // street name, number.
                customer = customer.copy(
                    details = customer.details?.copy(
                        customerDetails = customer.details?.customerDetails?.copy(
                            shippingAddress = Customer.Address(
                                address.city, address.zipCode, address.streetBox, address.streetName, address.streetNumber
                            )
                        )
                    )
                )
                // The stored customer follows the form; its result changes nothing on screen.
                saveCustomerUseCase.run(viewModelScope, CustomerParams(customer, true)) { }
                showAddress()
            }
            ConfirmClicked -> confirm()
        }
    }

    private fun loadCustomer() {
        showLoading(false, false)
        // resetState runs first in the callback, so loading ends for both outcomes. The error's
        // retry calls loadCustomer again, loading included.
        getCustomerUseCase.run(viewModelScope, null) { result ->
            resetState()
            result.fold(
                { error -> emitViewEffect(ShowError(errorMessage(error)) { loadCustomer() }) },
                { settings ->
                    customer = settings.customer
                    showAddress()
                }
            )
        }
    }

    private fun confirm() {
        // The address checked and sent is whatever addressParams gives, so the form's address wins
        // over the loaded one.
        val address = addressParams()
        // The street, its number and box share one line of at most 33 characters on the label.
        val length = address.streetName.length + address.streetNumber.length + address.streetBox.length
        // The allowed total is 3 to 33 characters. "Rue de la Loi", "16" and "" give 15 and pass.
        // 34 or more fails, and so does anything under 3, blank included, with the same message.
        if (length !in 3 until 34) {
            emitViewEffect(
                ShowAddressTooLongError(
                    strings.getString(R.string.opps),
                    strings.getString(R.string.address_too_long_error_text)
                )
            )
            // Nothing is sent when the length check fails.
            return
        }
        showLoading(true, false)
        // The use case returns whether the address was stored. false is shown as a default error
        // with the same retry as a failed call.
        updateCustomerUseCase.run(viewModelScope, UpdateCustomerParams(null, address, null)) { result ->
            resetState()
            result.fold(
                { error -> emitViewEffect(ShowError(errorMessage(error)) { confirm() }) },
                { stored ->
                    if (stored) {
                        emitViewEffect(ShowBrineLorConfirmation)
                    } else {
                        emitViewEffect(ShowError(strings.getString(R.string.default_error_text)) { confirm() })
                    }
                }
            )
        }
    }

    private fun showAddress() = postAction(ShowCustomerAddress(addressParams()))

    /** Blank fields when the customer has no shipping address. */
    private fun addressParams(): AddressParams = chosenAddress ?:
        customer.details?.customerDetails?.shippingAddress?.toAddressParams(false)
            ?: AddressParams("", "", "", "", "", false)

    /**
     * API errors are logged and get their own message; every other error gets the default text.
     */
    private fun errorMessage(error: AppError): String = when (error) {
        is AppError.ApiError -> {
            logError(error)
            strings.getString(R.string.home_reminder_error_text)
        }
        else -> strings.getString(R.string.default_error_text)
    }
}
