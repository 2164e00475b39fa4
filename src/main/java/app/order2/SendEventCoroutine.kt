/*
 * Fills the given Firebase analytics ParametersBuilder for the tariff details screen with currency
 * EUR, the value, the bundles as an array, screen name and current language. It also adds the
 * login type and status from viewModel.loginInfo.
 */
package app.order2

import android.os.Bundle
import app.accountsettings.TextUtils2
import screen.Screen
import com.google.firebase.analytics.ktx.ParametersBuilder

class SendEventCoroutine(
    private val value: Double,
    private val bundles: List<Bundle>,
    private val viewModel: SimOrderViewModel
) {
    /**
     * Because it is declared suspend, send can only be called from a coroutine.
     */
    suspend fun send(logger: ParametersBuilder) {
        logger.a("currency", "EUR")
        logger.a.putDouble("value", value)
        logger.b(bundles.toTypedArray())
        logger.a(
            "screen_name",
            Screen.SCREEN_TARIFF_DETAILS.textName
        )
        logger.a(
            "screen_language", TextUtils2.currentLanguage()
        )
        val l = viewModel.loginInfo.getLoginType()
        logger.a("screen_loginType", l)

        val user = viewModel.loginInfo.getLoginStatus()
        logger.a("user_loginStatus", user)
    }
}
