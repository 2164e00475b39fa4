/*
 * Activates or deactivates one addon on a customer product using the stored session token, and
 * logs an analytics event first. run derives a login type from the stored customer, then branches
 * on isActivation: activation logs a "purchase" event and calls activateAddon, while deactivation
 * logs a "deactivation" event and calls deactivateAddon. Both paths return the response status as
 * Success. Any exception, including one thrown while logging or reading the customer, becomes a
 * Failure via toAppError.
 */
package app.domain.addons

import addons2.RecycleAddon
import android.os.Bundle
import api.CustomerApi
import api.PreferencesRepository
import app.accountsettings.TextUtils2
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import com.ralrolix.undo.core.models.requests.ChangeAddonRequest
import domain.AppError
import domain.Result
import domain.UseCase

class ChangeAddonUseCase(
    private val api: CustomerApi,
    private val store: PreferencesRepository
) : UseCase<ChangeAddonParams, Boolean>() {

    override suspend fun run(params: ChangeAddonParams): Result<AppError, Boolean> {
        return try {
            val passcode = store.getSessionToken().orEmpty()
            val request = ChangeAddonRequest(params.customerProductUuid, params.optionUuid)

            val customer = store.getCustomer()

            // Only an explicit true counts as itsme; a null details or authenticator falls through
            // to "manual".
            val loginType = if (customer.details?.authenticator?.itsme == true)
                "itsme" else "manual"

            // The event is logged before the API call, so it is recorded even when the request
            // then throws.
            val response = if (params.isActivation) {
                logPurchaseEvent(params.optionUuid, params.name, params.price, params.type, loginType, params.screenNameForAnalytics)
                api.activateAddon(passcode, request)
            } else {
                logDeactivationEvent(loginType, params.name, params.type, TextUtils2.currentLanguage())
                api.deactivateAddon(passcode, request)
            }

            Result.Success(response.status)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }

    private companion object {
        /**
         * Builds one item bundle and wraps it in a purchase event; because quantity is fixed at 1,
         * the event value equals the unit price.
         */
        fun logPurchaseEvent(itemId: String, name: String, price: Double, type: RecycleAddon.AddonType?, loginType: String, screenName: String) {
            val item = Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", name.lowercase())
                putString("item_category", "addon")
                // A null type maps to "forest" and UNKNOWN maps to "other", which differs from the
                // deactivation mapping below.
                putString(
                    "item_category2", when (type) {
                        RecycleAddon.AddonType.OFFSET -> "offset"
                        RecycleAddon.AddonType.TELECOM -> "telecom"
                        RecycleAddon.AddonType.UNKNOWN -> "other"
                        null -> "forest"
                    }
                )
                putString("item_variant", "")
                putString("item_brand", "")
                putDouble("price", price)
            }

            // Bundle(item) copies the item, so quantity is added only to the copy, which is the
            // single entry in the list.
            val items = mutableListOf(Bundle(item).apply { putLong("quantity", 1) })

            Analytics.firebase().logEvent("purchase", AnalyticsEvent().apply {
                set("currency", "EUR")
                // These go straight into the bundle rather than through set; for example, price
                // 4.99 gives value 4.99, tax 0 and shipping 0.
                bundle.putDouble("value", price)
                bundle.putLong("tax", 0)
                bundle.putLong("shipping", 0)
                setItems(items.toTypedArray())
                set("screen_name", screenName)
                set("screen_language", TextUtils2.currentLanguage())
                set("screen_loginType", loginType)
                set("user_loginStatus", "logged in")
            }.bundle)
        }

        /**
         * Here UNKNOWN falls to else and yields "unknown"; null still yields "forest". The
         * language comes from the caller instead of being read again.
         */
        fun logDeactivationEvent(loginType: String, name: String, type: RecycleAddon.AddonType?, language: String) {
            Analytics.firebase().logEvent("deactivation", AnalyticsEvent().apply {
                set("screen_name", "$name/deactivation/succeed".lowercase())
                set("screen_language", language)
                set("screen_loginType", loginType)
                set("user_loginStatus", "logged in")
                set(
                    "addons",
                    (when (type) {
                        RecycleAddon.AddonType.OFFSET -> "offset"
                        RecycleAddon.AddonType.TELECOM -> "telecom"
                        null -> "forest"
                        else -> "unknown"
                    } + " - $name").lowercase()
                )
            }.bundle)
        }
    }
}
