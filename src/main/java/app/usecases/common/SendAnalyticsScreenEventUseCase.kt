/*
 * Logs a Firebase Analytics event for a screen, tagged with the app language, how the customer
 * logged in and whether a session token is stored. Both the token and the customer are read from
 * the preferences repository before the parameters are built. Any exception along the way becomes
 * a failure result instead of propagating.
 */
package app.usecases.common

import api.PreferencesRepository
import analytics.ScreenEventParams
import app.accountsettings.TextUtils2
import com.ralrolix.undo.core.models.responses.common.Customer
import domain.AppError
import domain.Result
import domain.UseCase
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class SendAnalyticsScreenEventUseCase(
    private val repository: PreferencesRepository
) : UseCase<ScreenEventParams, Boolean>() {

    override suspend fun run(params: ScreenEventParams): Result<AppError, Boolean> {
        return try {
            val passcode = repository.getSessionToken()
            val customer: Customer = repository.getCustomer()
            // A missing details or authenticator object counts as not itsme, so loginType falls
            // back to manual.
            val itsme = customer.details?.authenticator?.itsme ?: false
            val loginType = if (itsme) "itsme" else "manual"
            val textLanguage = TextUtils2.currentLanguage()
            val firebase = Firebase.analytics
            val event = ParametersBuilder()
            // Screen views share the single event name screenview; any other event is named after
            // the lowercased textName, so its event name equals its screen_name parameter.
            val eventName = if (params.isScreenView) "screenview" else params.language.textName.lowercase()
            val screenName = params.language.textName.lowercase()
            event.a("screen_name", screenName)
            event.a("screen_language", textLanguage)
            event.a("screen_loginType", loginType)
            // Only whether a token is present is checked, not whether it is valid; a null token
            // reports logged out.
            event.a("user_loginStatus", if (passcode != null) "logged in" else "logged out")
            // Log the event
            firebase.logEvent(eventName, event.a)
            Result.Success(true)
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }

}
