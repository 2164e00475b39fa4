/*
 * Fills an analytics event with the payment type, the screen name and language, and the login type
 * and status from the view model's helper.
 */
package iban.webview

import analytics.AnalyticsEvent
import app.accountsettings.TextUtils2

suspend fun sendAnalyticsEvent(analytics: AnalyticsEvent, paymentType: String, state: ChangePaymentMethodViewModel) {
    analytics.put("payment_type", paymentType)
    analytics.put("screen_name", state.screenName)
    analytics.put("screen_language", TextUtils2.currentLanguage())
    analytics.put("screen_loginType", state.userRepository.getLoginType())
    analytics.put("user_loginStatus", state.userRepository.getLoginStatus())
}
