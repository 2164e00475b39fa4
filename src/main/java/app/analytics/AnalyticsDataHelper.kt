/*
 * Reports login state as text: "logged in" when a session token exists, and "itsme" only when the
 * customer's authenticator flag is true, else "manual".
 */
package app.analytics

import api.PreferencesRepository

class AnalyticsDataHelper(
    private val api: PreferencesRepository
) {
    suspend fun getLoginStatus(): String =
        if (api.getSessionToken() == null) "logged out" else "logged in"

    suspend fun getLoginType(): String =
        if (api.getCustomer().details?.authenticator?.itsme == true) "itsme"
        else "manual"
}
