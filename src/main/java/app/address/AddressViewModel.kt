/*
 * Holds a shipping-address form's fields, fills them from a loaded order and checks them after
 * every edit. UI events all enter through onUiEvent. OrderInfoLoaded sets all five fields and
 * posts an AddressUpdated action. Each field change stores one field and posts a ValidityChanged
 * action. SubmitClicked checks the combined street length, then emits an error or a navigation
 * effect. A submit that passes the length check logs an add_shipping_info analytics event from the
 * stored order, so OrderInfoLoaded must come first or nothing is logged.
 */
package app.address

import android.os.Bundle
import app.accountsettings.TextUtils2
import app.analytics.AnalyticsDataHelper
import app.analytics.logEvent
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.base.BaseViewModel
import be.undo.app.R
import order.model.OrderInfo
import order.model.OrderItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screen.InputValidator
import screen.Screen

class AddressViewModel(
    private val userRepository: AnalyticsDataHelper
) : BaseViewModel() {
    /**
     * Set only by OrderInfoLoaded; sendAnalyticsEvent skips logging entirely while this is null.
     */
    private var orderInfo: OrderInfo? = null
    /**
     * Copied from the shipping address's isRegisteredViaItsMe flag. It lets the street number be
     * blank in isFormValid and picks the submit destination.
     */
    private var extraSim = false

    /**
     * Form fields, always stored after TextUtils2.normalize; they start empty, so the form is
     * invalid until an order is loaded or typed in.
     */
    private var streetName: String = ""
    private var streetNumber: String = ""
    private var streetBox: String = ""
    private var zipBox: String = ""
    private var city: String = ""

    /**
     * Needs a non-blank street name, a street number unless extraSim is set, a zip accepted by
     * isValidPin and a city accepted by isValidName; street box is never checked. Example: blank
     * street number with extraSim true can still be valid.
     */
    private fun isFormValid(): Boolean = streetName.isNotBlank() &&
            (streetNumber.isNotBlank() || extraSim) &&
            InputValidator.isValidPin(zipBox) &&
            InputValidator.isValidName(city)

    fun onUiEvent(event: ViewEvent) {

        when (event) {
            is UiEvent.OrderInfoLoaded -> {

                val orderInfo = event.orderInfo
                // An order without a saved address gets an all-empty one that still carries the
                // order's own isRegisteredViaItsMe flag, so extraSim is set either way.
                val shippingAddress =
                    orderInfo.shippingAddress
                        ?: AddressParams("", "", "", "", "", orderInfo.isRegisteredViaItsMe)
                this.orderInfo = orderInfo
                this.extraSim = shippingAddress.isRegisteredViaItsMe
                streetName = TextUtils2.normalize(shippingAddress.streetName)
                streetNumber = TextUtils2.normalize(shippingAddress.streetNumber)
                streetBox = TextUtils2.normalize(shippingAddress.streetBox)
                zipBox = TextUtils2.normalize(shippingAddress.zipCode)
                city = TextUtils2.normalize(shippingAddress.city)

                // Sends the normalized values back with their validity so the UI shows the cleaned
                // text, not what was stored in the order.
                Effect.AddressUpdated(
                    streetName = streetName,
                    streetNumber = streetNumber,
                    streetBox = streetBox,
                    zipBox = zipBox,
                    city = city,
                    valid = isFormValid()
                )
                    .let(::postAction)
            }
            is UiEvent.CityChanged -> {
                // Each change handler replaces one field with its normalized value and re-posts
                // validity for the whole form.
                city = TextUtils2.normalize(event.value)
                emitValidityChanged()
            }
            is UiEvent.StreetBoxChanged -> {
                streetBox = TextUtils2.normalize(event.value)
                emitValidityChanged()
            }
            is UiEvent.StreetNameChanged -> {
                streetName = TextUtils2.normalize(event.value)
                emitValidityChanged()
            }
            is UiEvent.StreetNumberChanged -> {
                streetNumber = TextUtils2.normalize(event.value)
                emitValidityChanged()
            }
            is UiEvent.ZipBoxChanged -> {
                zipBox = TextUtils2.normalize(event.value)
                emitValidityChanged()
            }
            is UiEvent.SubmitClicked -> {
                // Snapshot of the current fields, handed to whichever screen comes next.
                val details = AddressParams(
                    city = city,
                    zipCode = zipBox,
                    streetBox = streetBox,
                    streetName = streetName,
                    streetNumber = streetNumber,
                    isRegisteredViaItsMe = extraSim
                )
                // Only street name, number and box count; zip and city are excluded. Example:
                // "Main" + "12" + "" gives 6, which passes.
                val length =
                    streetName.length + streetNumber.length + streetBox.length
                // The if/else yields one Navigation value that the trailing also passes to
                // emitViewEffect. Totals below 3 or above 33 give the error.
                if (length !in 3..33) {
                    val title = strings.getString(R.string.opps)
                    val message = strings.getString(R.string.address_too_long_error_text)
                    Navigation.ErrorMessage(title, message)
                } else {

                    // Both branches log the same event; its item category comes from the event's
                    // own flag, while the destination follows the stored extraSim.
                    if (extraSim) {
                        sendAnalyticsEvent(event.value)

                        Navigation.ToExtraSim(details)
                    } else {
                        sendAnalyticsEvent(event.value)

                        Navigation.ToPaymentMethod(details)
                    }

                }.also { viewEffect ->
                    emitViewEffect(viewEffect)
                }
            }
        }
    }

    /**
     * Re-runs isFormValid against all current fields, not just the one that changed.
     */
    private fun emitValidityChanged() {
        postAction(Effect.ValidityChanged(isFormValid()))
    }

    /**
     * Builds one item bundle for the offer and one per addon, summing their prices into value.
     * Example: offer 20.0 with addons 5.0 and 2.5 logs value 27.5.
     */
    private fun sendAnalyticsEvent(extraSim: Boolean) {
        var totalPrice = 0.0
        orderInfo?.let { orderInfo ->
            val productsData =
                ArrayList<Bundle>()
            totalPrice = orderInfo.offer.price
            Bundle().apply {
                this.putString("item_id", orderInfo.offer.uuid)
                this.putString("item_name", orderInfo.tariffName.lowercase())
                this.putString("item_category", if (extraSim) "extra_sim" else "subscription")
                this.putString("item_variant", "")
                this.putString("item_brand", "")
                this.putDouble("price", orderInfo.offer.price)
            }.run {
                // The finished bundle is copied and the copy, with quantity 1 added, goes into the
                // item list.
                productsData.add(Bundle(this).apply {
                    putLong("quantity", 1)
                })
            }

            orderInfo.addons.forEach { orderItemInfo ->
                Bundle().apply {

                    this.putString("item_id", orderItemInfo.uuid)
                    this.putString("item_name", orderItemInfo.title.lowercase())
                    this.putString("item_category", "addon")
                    // Three known addon types get their own second category; every other type is
                    // reported as "other".
                    val cat2 = when (orderItemInfo.type) {

                        OrderItemInfo.OrderItemType.ADDON_TELECOM -> "telecom"
                        OrderItemInfo.OrderItemType.ADDON_OFFSET -> "offset"
                        OrderItemInfo.OrderItemType.ADDON_FOREST -> "forest"
                        else -> "other"
                    }
                    this.putString("item_category2", cat2)
                    this.putString("item_variant", "")
                    this.putString("item_brand", "")
                    this.putDouble("price", orderItemInfo.price)
                }.run {
                    totalPrice += orderItemInfo.price
                    productsData.add(Bundle(this).apply {
                        putLong("quantity", 1)
                    })
                }
            }

            // Logging runs on a fresh IO scope not tied to the view model, so the event is sent
            // after this method returns.
            with(CoroutineScope(Dispatchers.IO)) {

                launch { logEvent("add_shipping_info") {
                    param("currency", "EUR")
                    bundle.putDouble("value", totalPrice)
                    // Tax is always reported as 0.
                    bundle.putLong("tax", 0)

                    // The shipping tier is read from the current order when the event is sent
                    val shippingTier = this@AddressViewModel.orderInfo?.shipping
                    // Shipping price falls back to 0.0. shipping_tier is added, always as
                    // "courier", only when the order has shipping.
                    bundle.putDouble("shipping", shippingTier?.price ?: 0.0)
                    shippingTier?.let { param("shipping_tier", "courier") }


                    param(FirebaseAnalytics.Param.ITEMS, productsData.toTypedArray())
                    param("screen_name", Screen.SCREEN_ENTER_ADDRESS.textName)
                    param("screen_language", TextUtils2.currentLanguage())
                    // Login type and status are read on the IO coroutine at send time.
                    val loginTypeName = userRepository.getLoginType()
                    param("screen_loginType", loginTypeName)
                    val loginStatusName = userRepository.getLoginStatus()
                    param("user_loginStatus", loginStatusName)

                } }
            }
        }
    }

    /**
     * Field events carry nullable text; SubmitClicked's flag is used only for the analytics item
     * category.
     */
    sealed class UiEvent : ViewEvent {
        class OrderInfoLoaded(val orderInfo: OrderInfo) : UiEvent()
        class StreetNumberChanged(val value: String?) : UiEvent()
        class StreetBoxChanged(val value: String?) : UiEvent()
        class StreetNameChanged(val value: String?) : UiEvent()
        class ZipBoxChanged(val value: String?) : UiEvent()
        class CityChanged(val value: String?) : UiEvent()
        class SubmitClicked(val value: Boolean) : UiEvent()
    }

    /**
     * Posted through postAction; AddressUpdated also carries validity so one action can refresh
     * both text and state.
     */
    sealed class Effect : ViewAction {
        class ValidityChanged(val valid: Boolean) : Effect()
        class AddressUpdated(
            val streetName: String,
            val streetNumber: String,
            val streetBox: String,
            val zipBox: String,
            val city: String,
            val valid: Boolean
        ) : Effect()
    }

    /**
     * Emitted through emitViewEffect; ErrorMessage holds already-resolved strings plus the
     * resource for its OK button.
     */
    sealed class Navigation : ViewEffect {
        class ToPaymentMethod(val details: AddressParams) : Navigation()
        class ToExtraSim(val details: AddressParams) : Navigation()
        class ErrorMessage(val title: String, val message: String) :
            Navigation() {
            val okTextRes = R.string.common_ok
        }
    }
}
