/*
 * Activates a SIM with the session token, logs an analytics event and maps the server reply to a
 * result. The activation call runs first, then the customer is loaded to pick the login type, and
 * the event is logged before the reply is inspected, so refused activations are logged too. Any
 * exception along the way, including from the customer lookup, becomes a Failure through
 * toAppError.
 */
package app.sim

import api.CustomerApi
import app.core.ErrorKind
import api.PreferencesRepository
import app.accountsettings.TextUtils2
import com.ralrolix.undo.core.models.requests.ActivateSimRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale
import domain.AppError
import domain.Result
import domain.UseCase

class ActivateSimUseCase constructor(private val simRepository: CustomerApi, private val api: PreferencesRepository) : UseCase<ActivateSimParams, Boolean>() {
    override suspend fun run(params: ActivateSimParams): Result<AppError, Boolean> {
        return try {
            val passcode = api.getSessionToken() ?: ""
            // Keeps digit characters only, so "8932 10-45" becomes "89321045"; a null nsce stays
            // null.
            val strippedNsce = params.nsce?.filter { it.isDigit() }
            val response = simRepository.activateSim(passcode, ActivateSimRequest(params.uuid, strippedNsce))
            val customer = api.getCustomer()
            // Only an explicit true counts as itsme; null details or authenticator gives manual.
            val loginType: String = if (customer.details?.authenticator?.itsme == true) "itsme" else "manual"
            val language: String = TextUtils2.currentLanguage()
            logActivationEvent(loginType, language, params.tariffName, params.isMainSim)
            // Success requires both the status flag and the response flag to be true.
            // A refused activation names its reason in the response code: an unknown SIM card
            // number (404), a malformed one (400), a card or SIM already in use (409).
            when {
                // Codes are checked only when status is false; any other code yields
                // Success(false), not a Failure.
                response.status -> Result.Success(response.response)
                response.code == 404 -> Result.Failure(AppError.ApiError(ErrorKind.WrongIccId()))
                response.code == 400 -> Result.Failure(AppError.ApiError(ErrorKind.InvalidIccId()))
                response.code == 409 -> Result.Failure(AppError.ApiError(ErrorKind.AlreadyActivated()))
                else -> Result.Success(false)
            }
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }

    private fun logActivationEvent(loginType: String, language: String, tariffName: String, isMainSim: Boolean) {
        // The event name depends on isMainSim; lowercasing with Locale.ROOT keeps the tariff value
        // the same under any device locale.
        val screenName: String = if (isMainSim) "main_sim_card_activation" else "extra_sim_card_activation"
        val analytics: FirebaseAnalytics = Firebase.analytics
        val extras = ParametersBuilder()
        extras.param("screen_name", "main_sim_card_activation")
        extras.param("screen_language", language)
        extras.param("screen_loginType", loginType)
        extras.param("user_loginStatus", "logged in")
        extras.param("abo_type", tariffName.lowercase(Locale.ROOT))
        analytics.logEvent(screenName, extras.bundle)
    }
}
