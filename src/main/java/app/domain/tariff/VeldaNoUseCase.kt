/*
 * Sends a veldaNo request for a product and offer using the stored session token, then logs a
 * Firebase screen-view event and turns the response into a boolean result. The service call comes
 * before the analytics event, so if the call throws, no event is logged. Any exception from the
 * service, the repository or analytics becomes a Failure.
 */
package app.domain.tariff

import app.accountsettings.TextUtils2
import api.PreferencesRepository
import api.SubscriptionService
import domain.AppError
import domain.Result
import domain.UseCase
import com.ralrolix.undo.core.models.requests.VeldaNoRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale

class VeldaNoUseCase(
    private val repository: PreferencesRepository,
    private val tariffApi: SubscriptionService,
) : UseCase<VeldaNoParams, Boolean>() {

    override suspend fun run(params: VeldaNoParams): Result<AppError, Boolean> = try {
        // A missing session token is sent as an empty string, not null.
        val passcode = repository.getSessionToken().orEmpty()
        val customer = tariffApi.veldaNo(
            passcode,
            VeldaNoRequest(params.productUuid, params.offerUuid)
        )

        // Report the screen view with the customer's login type
        val loginType = repository.getCustomer().details?.authenticator?.let { authenticator ->
            if (authenticator.itsme) "itsme" else "manual"
        } ?: "manual"

        val lang = TextUtils2.currentLanguage()
        logScreenView(params.tariffName, loginType, lang)

        // If either flag is false, for example response true and status false, the result is
        // Success(false), not a Failure.
        if (!customer.response || !customer.status) {
            Result.Success(false)
        } else {
            Result.Success(true)
        }
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }

    companion object {

        fun logScreenView(screenName: String, loginType: String, lang: String) {
            val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
            val params = ParametersBuilder().apply {
                // Lowercasing with Locale.ROOT gives the same name on any device locale, so
                // "Basic" becomes "basic".
                param("screen_name", screenName.lowercase(Locale.ROOT))
                param("screen_language", lang)
                param("screen_loginType", loginType)
                param("user_loginStatus", "logged in")
            }
            firebaseAnalytics.logEvent("screenview", params.bundle)
        }
    }
}
