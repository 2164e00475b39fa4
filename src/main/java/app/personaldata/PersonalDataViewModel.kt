/*
 * Holds the personal-data form state (names, birth date, chosen product, sim-only flag) and turns
 * view events into effects and actions. Views send every change through onViewEvent. Each name,
 * date or product change recalculates whether continuing is allowed and posts the result through
 * postAction. Opening the date picker and pressing next produce one-off effects through
 * emitViewEffect. A next click that passes validation also logs a begin_checkout analytics event
 * built from the selected product, so ProductSelected must arrive first for that event to be sent.
 */
package app.personaldata

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.accountsettings.TextUtils2
import app.analytics.AnalyticsDataHelper
import app.analytics.logEvent
import app.ui.base.BaseViewModel
import be.undo.app.R
import com.google.firebase.analytics.FirebaseAnalytics
import order.model.OrderInfo
import order.model.OrderItemInfo
import screen.Screen
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class PersonalDataViewModel(
        private val userSession: AnalyticsDataHelper
) : BaseViewModel() {
    /**
     * Current form values, changed only through onViewEvent.
     */
    private var firstName = ""
    private var lastName = ""
    private var birthDate: Date? = null
    private var simOnly: Boolean = false
    private var selectedProduct: OrderInfo? = null
    /**
     * January 1, 2000 in the device's calendar, keeping the current time of day. It is shown when
     * the picker opens without a date and used when next is pressed with none set.
     */
    private val defaultBirthDate by lazy {
        Calendar.getInstance().apply {
            set(Calendar.YEAR, 2000)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }.time
    }

    sealed class ViewEvent : BaseViewModel.ViewEvent {
        class FirstNameChanged(val firstName: String) : ViewEvent()
        class LastNameChanged(val lastName: String) : ViewEvent()
        class BirthDateChanged(val birthDate: Date?) : ViewEvent()
        data object BirthDateClicked : ViewEvent()
        class ProductSelected(val product: OrderInfo?, val simOnly: Boolean) : ViewEvent()
        class NextClicked(val extraSim: Boolean) : ViewEvent()
    }

    sealed class ViewEffect : BaseViewModel.ViewEffect {
        class ShowError(val title: String, val message: String) : ViewEffect() {
            val buttonText = R.string.common_ok
        }

        class ShowBirthDatePicker(val date: Date) : ViewEffect()
        class ConfirmData(val params: PersonalDataParams) : ViewEffect()
        class ConfirmSimData(val params: PersonalDataParams) : ViewEffect()
    }

    /**
     * Posted as an action rather than an effect, carrying whether the continue button may be
     * enabled.
     */
    sealed class ContinueState : BaseViewModel.ViewAction {
        class ContinueEnabled(val enabled: Boolean) : ContinueState()
    }

    fun onViewEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is ViewEvent.FirstNameChanged -> {
                firstName = TextUtils2.sanitize(viewEvent.firstName)
                updateContinueState()
            }
            is ViewEvent.LastNameChanged -> {
                lastName = TextUtils2.sanitize(viewEvent.lastName)
                updateContinueState()
            }
            is ViewEvent.BirthDateChanged -> {
                birthDate = viewEvent.birthDate
                updateContinueState()
            }
            // Opens the picker at the chosen date, or at the default when none is set yet.
            ViewEvent.BirthDateClicked -> {
                val date = birthDate ?: defaultBirthDate
                emitViewEffect(ViewEffect.ShowBirthDatePicker(date))
            }
            is ViewEvent.ProductSelected -> {
                simOnly = viewEvent.simOnly
                selectedProduct = viewEvent.product
                // Only sim-only orders prefill the form from the product's stored personal data;
                // missing parts become empty names or a null date, and other orders keep what was
                // typed.
                if (simOnly) {
                    val personalData = viewEvent.product?.personalData
                    firstName = personalData?.firstName.orEmpty()
                    lastName = personalData?.lastName.orEmpty()
                    // Converts the LocalDate to a Date at midnight in the device's time zone.
                    birthDate = personalData?.birthDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant()
                            ?.let { date ->
                                Date.from(date)
                            }
                }
                updateContinueState()
            }
            is ViewEvent.NextClicked -> {
                // Turns the Date back into a LocalDate in the device's time zone, so a date
                // prefilled at midnight maps back to its own day while the zone is unchanged.
                val params = PersonalDataParams(
                        firstName = firstName,
                        lastName = lastName,
                        birthDate = (birthDate ?: defaultBirthDate)
                                .toInstant()
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate(),
                )

                // The combined name length must be within 3..34 inclusive: "Al" plus "B" (3)
                // passes, while "A" plus "B" (2) or 20 plus 15 characters (35) shows the error.
                // Only passing clicks send analytics and reach a confirm effect, which differs by
                // simOnly.
                val effect = when {
                    (params.firstName.length + params.lastName.length) !in (3..34) -> {
                        ViewEffect.ShowError(strings.getString(R.string.opps), strings.getString(R.string.personal_data_too_long_error_text))
                    }
                    simOnly -> {
                        sendAnalyticsEvent(viewEvent.extraSim)
                        ViewEffect.ConfirmSimData(params)
                    }
                    else -> {
                        sendAnalyticsEvent(viewEvent.extraSim)
                        ViewEffect.ConfirmData(params)
                    }
                }

                emitViewEffect(effect)
            }
        }
    }

    fun updateContinueState() {
        // Continue is enabled only when both names have non-blank text and a birth date is set.
        postAction(ContinueState.ContinueEnabled(!firstName.isNullOrBlank() && !lastName.isNullOrBlank() && birthDate != null))
    }

    fun sendAnalyticsEvent(extraSim: Boolean) {
        // Nothing is logged until a product has been selected.
        val selectedProduct = selectedProduct ?: return
        val items = mutableListOf<Bundle>()
        // Running total for the event value: the offer price plus each addon's price, for example
        // 20.0 + 5.0 + 3.0 = 28.0.
        var dataLayerValue = selectedProduct.offer.price

        items.add(
                Bundle().also {
                    it.putString(FirebaseAnalytics.Param.ITEM_ID, selectedProduct.offer.uuid)
                    it.putString(FirebaseAnalytics.Param.ITEM_NAME, selectedProduct.tariffName.lowercase())
                    it.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (extraSim) "extra_sim" else "subscription")
                    it.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
                    it.putString(FirebaseAnalytics.Param.ITEM_BRAND, "")
                    it.putDouble(FirebaseAnalytics.Param.PRICE, selectedProduct.offer.price)
                }.let { Bundle(it).apply { putLong(FirebaseAnalytics.Param.QUANTITY, 1) } },
        )

        selectedProduct.addons.forEach { addon ->
            items.add(
                    Bundle().also {
                        it.putString(FirebaseAnalytics.Param.ITEM_ID, addon.uuid)
                        it.putString(FirebaseAnalytics.Param.ITEM_NAME, addon.title.lowercase())
                        it.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "addon")
                        // Known addon types map to telecom, forest or offset; any other type is
                        // reported as other.
                        it.putString(
                                FirebaseAnalytics.Param.ITEM_CATEGORY2,
                                when (addon.type) {
                                    OrderItemInfo.OrderItemType.ADDON_TELECOM -> "telecom"
                                    OrderItemInfo.OrderItemType.ADDON_FOREST -> "forest"
                                    OrderItemInfo.OrderItemType.ADDON_OFFSET -> "offset"
                                    else -> "other"
                                },
                        )
                        it.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
                        it.putString(FirebaseAnalytics.Param.ITEM_BRAND, "")
                        it.putDouble(FirebaseAnalytics.Param.PRICE, addon.price)

                        // Adds to the total while each addon's bundle is built.
                        dataLayerValue += addon.price
                    }.let {
                        Bundle(it).also { it.putLong(FirebaseAnalytics.Param.QUANTITY, 1) }
                    },
            )
        }

        // Logged from viewModelScope. The items and the total are already computed, while shipping
        // is read from the property when the block runs and defaults to 0.0.
        viewModelScope.launch { logEvent("begin_checkout") {
            param(FirebaseAnalytics.Param.CURRENCY, "EUR")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, dataLayerValue)
            bundle.putLong(FirebaseAnalytics.Param.TAX, 0)
            bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, this@PersonalDataViewModel.selectedProduct?.shipping?.price ?: 0.0)
            param(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
            param("screen_name", Screen.SCREEN_CHANGE_PERSONAL_DATA.textName)
            param("screen_language", TextUtils2.currentLanguage())
            param("screen_loginType", userSession.getLoginType())
            param("user_loginStatus", userSession.getLoginStatus())
        } }
    }
}
