/*
 * Holds the address form's five fields and a registration flag, which AddressFragment updates
 * through view events. After each field change it recomputes form validity and posts it as
 * NextButtonState, while the initial load posts the whole form as Content. On NextClicked it
 * checks the combined street length and emits either the address as a result or an error effect.
 */
package brinelor.address

import app.address.AddressParams
import app.ui.base.BaseViewModel
import be.undo.app.R
import screen.InputValidator

class AddressViewModel : BaseViewModel() {
    /**
     * When true, a blank street number still counts as valid; the value is copied from the loaded
     * address and passed through to the result unchanged.
     */
    private var isRegisteredViaItsMe: Boolean = false
    private var streetName: String = ""
    private var streetNumber: String = ""
    private var streetBox: String = ""
    private var zipCode: String = ""
    private var city: String = ""

    /**
     * Example: streetName "Main", streetNumber "" and the flag false give false whatever the zip
     * and city are; with the flag true, the outcome rests on InputValidator's zip and city checks.
     */
    private val isFormValid: Boolean
        get() = streetName.isNotBlank()
            && (streetNumber.isNotBlank() || isRegisteredViaItsMe)
            && InputValidator.isValidPin(zipCode)
            && InputValidator.isValidName(city)

    private fun emitNextButtonState() {
        postAction(ViewState.NextButtonState(enabled = isFormValid))
    }

    override fun onEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is ViewEvent.CurrentAddressLoaded -> {
                val address = viewEvent.currentShippingAddress
                // Null fields of the incoming address become empty strings, so every field is
                // non-null from here on.
                isRegisteredViaItsMe = address.isRegisteredViaItsMe
                streetName = address.streetName.orEmpty()
                streetNumber = address.streetNumber.orEmpty()
                streetBox = address.streetBox.orEmpty()
                zipCode = address.zipCode.orEmpty()
                city = address.city.orEmpty()
                postAction(
                    ViewState.Content(
                        streetName = streetName,
                        streetNumber = streetNumber,
                        streetBox = streetBox,
                        zipBox = zipCode,
                        city = city,
                        nextEnabled = isFormValid,
                    )
                )
            }
            is ViewEvent.CityChanged -> {
                // Each change event replaces one field and re-emits the button state computed from
                // the whole form.
                city = viewEvent.value.orEmpty()
                emitNextButtonState()
            }
            is ViewEvent.StreetBoxChanged -> {
                streetBox = viewEvent.value.orEmpty()
                emitNextButtonState()
            }
            is ViewEvent.StreetNameChanged -> {
                streetName = viewEvent.value.orEmpty()
                emitNextButtonState()
            }
            is ViewEvent.StreetNumberChanged -> {
                streetNumber = viewEvent.value.orEmpty()
                emitNextButtonState()
            }
            is ViewEvent.ZipCodeChanged -> {
                zipCode = viewEvent.value.orEmpty()
                emitNextButtonState()
            }
            ViewEvent.NextClicked -> {
                val result = AddressParams(
                    city = city,
                    zipCode = zipCode,
                    streetBox = streetBox,
                    streetName = streetName,
                    streetNumber = streetNumber,
                    isRegisteredViaItsMe = isRegisteredViaItsMe,
                )
                // isFormValid is not consulted on click; only the combined length of street name,
                // number and box decides the outcome.
                val addressLength = streetName.length + streetNumber.length + streetBox.length
                // The range is 3 to 33 inclusive. "Main" plus "12" plus "" gives 6 and navigates,
                // while a total under 3 or of 34 or more gets the error dialog.
                if (addressLength in 3 until 34) {
                    emitViewEffect(ViewEffect.NavigateToResult(result))
                } else {
                    val title = strings.getString(R.string.opps)
                    val message = strings.getString(R.string.address_too_long_error_text)
                    emitViewEffect(ViewEffect.ShowError(title, message))
                }
            }
        }
    }

    sealed class ViewEvent : BaseViewModel.ViewEvent {
        class StreetNameChanged(val value: String) : ViewEvent()
        class StreetNumberChanged(val value: String) : ViewEvent()
        class StreetBoxChanged(val value: String) : ViewEvent()
        class ZipCodeChanged(val value: String) : ViewEvent()
        class CityChanged(val value: String) : ViewEvent()
        class CurrentAddressLoaded(val currentShippingAddress: AddressParams) : ViewEvent()
        data object NextClicked : ViewEvent()
    }

    sealed class ViewState : BaseViewModel.ViewAction {
        /**
         * Full form snapshot for the initial load; zipBox carries the zip code.
         */
        class Content(
            val streetName: String,
            val streetNumber: String,
            val streetBox: String,
            val zipBox: String,
            val city: String,
            val nextEnabled: Boolean,
        ) : ViewState()

        class NextButtonState(val enabled: Boolean) : ViewState()
    }

    sealed class ViewEffect : BaseViewModel.ViewEffect {
        class NavigateToResult(val address: AddressParams) : ViewEffect()
        class ShowError(val title: String, val message: String) : ViewEffect() {
            /**
             * Every error dialog uses the same OK label resource.
             */
            val okTextResId: Int = R.string.common_ok
        }
    }
}
