/*
 * Holds the values of an address form, takes each user change as a ViewEvent, and answers with
 * ViewActions that fill the form or toggle the next button, and with ViewEffects for dialogs and
 * the final result. InitializeAddress has to come first, because it sets the business mode and the
 * flag that relaxes the street-number check. Each field event then overwrites one value and
 * re-runs validation. On SaveClick the combined street length is checked locally, then the save
 * goes to one of two use cases, and their outcomes come back as effects.
 */
package ui.editaddress

import androidx.lifecycle.viewModelScope
import app.accountsettings.sanitize
import app.address.AddressParams
import app.ui.base.BaseViewModel
import domain.AppError
import app.core.ErrorKind
import app.usecases.customer.UpdateBusinessCustomerParams
import app.usecases.customer.UpdateBusinessCustomerUseCase
import app.usecases.customer.UpdateCustomerParams
import app.usecases.customer.UpdateCustomerUseCase
import be.undo.app.R
import screen.InputValidator
import ui.editaddress.AddressViewModel.ViewAction.AddressFormState
import ui.editaddress.AddressViewModel.ViewAction.NextButtonState
import ui.editaddress.AddressViewModel.ViewEffect.ConfirmDialog
import ui.editaddress.AddressViewModel.ViewEvent.CityChanged
import ui.editaddress.AddressViewModel.ViewEvent.InitializeAddress
import ui.editaddress.AddressViewModel.ViewEvent.SaveClick
import ui.editaddress.AddressViewModel.ViewEvent.StreetBoxChanged
import ui.editaddress.AddressViewModel.ViewEvent.StreetNameChanged
import ui.editaddress.AddressViewModel.ViewEvent.StreetNumberChanged
import ui.editaddress.AddressViewModel.ViewEvent.ZipCodeChanged

class AddressViewModel(
    private val defaultSaveUseCase: UpdateCustomerUseCase,
    private val businessSaveUseCase: UpdateBusinessCustomerUseCase,
) : BaseViewModel() {

    /**
     * Form values are kept here instead of being read back from the view. Each one passes through
     * sanitize() before it is stored, so validation and saving read the same stored text.
     */
    private var streetName: String = ""
    private var streetNumber: String = ""
    private var streetBox: String = ""
    private var zipCode: String = ""
    private var city: String = ""
    /**
     * When true, a blank street number still counts as valid in isFormValid.
     */
    private var hasBusinessFlag = false
    /**
     * Chooses the business use case over the default one when saving.
     */
    private var isBusiness: Boolean = false

    fun onViewEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is InitializeAddress -> {
                isBusiness = viewEvent.isBusiness
                hasBusinessFlag = viewEvent.params.isRegisteredViaItsMe
                streetName = viewEvent.params.streetName.sanitize()
                streetNumber = viewEvent.params.streetNumber.sanitize()
                streetBox = viewEvent.params.streetBox.sanitize()
                zipCode = viewEvent.params.zipCode.sanitize()
                city = viewEvent.params.city.sanitize()
                // Posts the whole form at once, so the view can fill every field and set the
                // button state from the sanitized values.
                postAction(
                    AddressFormState(
                        streetName,
                        streetNumber,
                        streetBox,
                        zipCode,
                        city,
                        isFormValid()
                    )
                )
            }
            is CityChanged -> {
                // Each field change stores only its own value, then re-validates the whole form,
                // so the button state reflects all five fields.
                city = viewEvent.city.sanitize()
                refreshNextButton()
            }
            is StreetBoxChanged -> {
                streetBox = viewEvent.streetBox.sanitize()
                refreshNextButton()
            }
            is StreetNameChanged -> {
                streetName = viewEvent.streetName.sanitize()
                refreshNextButton()
            }
            is StreetNumberChanged -> {
                streetNumber = viewEvent.streetNumber.sanitize()
                refreshNextButton()
            }
            is ZipCodeChanged -> {
                zipCode = viewEvent.zipCode.sanitize()
                refreshNextButton()
            }
            SaveClick -> {
                // Whichever save runs gets these same params, and EditedAddressResult later
                // carries them back.
                val params = AddressParams(city, zipCode, streetBox, streetName, streetNumber, false)
                val streetAddress = streetName + streetNumber + streetBox
                // The three street parts are joined without separators and only their total length
                // is checked. For example, name "Main" (4), number "12" (2) and an empty box give
                // 6, which passes. A total of 2 or less, or 34 or more, shows the error dialog
                // instead of saving.
                if (streetAddress.length in 3..33) {
                    if (isBusiness) saveBusinessAddress(params) else saveAddress(params)
                } else emitViewEffect(ViewEffect.ErrorDialog(resourcesProvider.getString(R.string.opps), resourcesProvider.getString(R.string.address_too_long_error_text)))
            }
        }
    }

    /**
     * All four conditions must hold. Zip code and city are judged by InputValidator, the street
     * name must be non-blank, and the street number may be blank only when hasBusinessFlag is set.
     */
    private fun isFormValid(): Boolean = streetName.isNotBlank() &&
            (streetNumber.isNotBlank() || hasBusinessFlag) &&
            InputValidator.isValidPin(zipCode) &&
            InputValidator.isValidName(city)

    private fun refreshNextButton() {
        postAction(NextButtonState(isFormValid()))
    }

    // Both branches end in the same generic message
    internal fun resolveError(error: AppError): String {
        // Only API errors are logged before the message is returned.
        return if (error is AppError.ApiError) {
            val provider = resourcesProvider
            logError(error)
            provider.getString(R.string.home_reminder_error_text)
        } else {
            resourcesProvider.getString(R.string.home_reminder_error_text)
        }
    }

    /**
     * The same params are sent as both the company address and the shipping address.
     */
    private fun saveBusinessAddress(params: AddressParams) {
        businessSaveUseCase(
            viewModelScope,
            UpdateBusinessCustomerParams(companyAddress = params, shippingAddress = params)
        ) {
            // A TooLongError API error shows the same dialog as the local length check. Any other
            // error, or a success value of false, shows a ConfirmDialog whose confirm action
            // retries this save with the same params. Only a result of true emits
            // EditedAddressResult.
            it.either(
                onError = { error ->
                    if (error is AppError.ApiError && error.kind is ErrorKind.TooLongError) {
                        emitViewEffect(ViewEffect.ErrorDialog(resourcesProvider.getString(R.string.opps), resourcesProvider.getString(R.string.address_too_long_error_text)))
                    } else emitViewEffect(
                        ConfirmDialog(resolveError(error)) { saveBusinessAddress(params) }
                    )
                },
                onSuccess = {
                    if (it) emitViewEffect(ViewEffect.EditedAddressResult(params))
                    else emitViewEffect(
                        ConfirmDialog(resourcesProvider.getString(R.string.default_error_text)) { saveBusinessAddress(params) }
                    )
                }
            )
        }
    }

    /**
     * The params go in the middle slot of UpdateCustomerParams and the other two slots are null.
     * Error and success handling is delegated to handler objects that receive this view model and
     * the params.
     */
    internal fun saveAddress(params: AddressParams) {
        defaultSaveUseCase(
            viewModelScope,
            UpdateCustomerParams(null, params, null)
        ) {
            it.either(
                onError = AddressSaveErrorHandler(this@AddressViewModel, params),
                onSuccess = AddressSaveResultHandler(this@AddressViewModel, params),
            )
        }
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        /**
         * The zip code travels in the field named zipBox.
         */
        class AddressFormState(
            val streetName: String,
            val streetNumber: String,
            val streetBox: String,
            val zipBox: String,
            val city: String,
            val isValid: Boolean,
        ) : ViewAction()
        class NextButtonState(val isNextEnabled: Boolean) : ViewAction()
    }

    sealed class ViewEffect : BaseViewModel.ViewEffect {
        class EditedAddressResult(val editedAddress: AddressParams) : ViewEffect()
        /**
         * The view calls onConfirm when the user confirms, which is how a save gets retried.
         */
        class ConfirmDialog(message: String, val onConfirm: () -> Unit) : ViewEffect()
        /**
         * buttonTextRes defaults to the common OK string.
         */
        class ErrorDialog(val title: String, val message: String, val buttonTextRes: Int = R.string.common_ok) : ViewEffect()
    }

    sealed class ViewEvent : BaseViewModel.ViewEvent {
        class InitializeAddress(val params: AddressParams, val isBusiness: Boolean) : ViewEvent()
        class CityChanged(val city: String) : ViewEvent()
        class StreetBoxChanged(val streetBox: String) : ViewEvent()
        class StreetNameChanged(val streetName: String) : ViewEvent()
        class StreetNumberChanged(val streetNumber: String) : ViewEvent()
        class ZipCodeChanged(val zipCode: String) : ViewEvent()
        /**
         * Carries no data; saving uses the values already stored from earlier field events.
         */
        data object SaveClick : ViewEvent()
    }

}
