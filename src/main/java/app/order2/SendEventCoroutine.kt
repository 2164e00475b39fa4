package app.order2

import android.os.Bundle
import app.accountsettings.LocaleHelper
import screen.Screen
import ke.b_2

/**
 * Fills an analytics event with value, bundles, screen and login details.
 */
class SendEventCoroutine(
    private val value: Double,
    private val bundles: List<Bundle>,
    private val viewModel: SimOrderViewModel
) {
    suspend fun send(logger: b_2) {
        // The currency is always EUR, whatever the source of value.
        logger.a("currency", "EUR")
        // The value is set as a double directly on the bundle, not through the string setter.
        logger.a.putDouble("value", value)
        logger.b(bundles.toTypedArray())
        logger.a(
            "screen_name",
            Screen.SCREEN_TARIFF_DETAILS.getTextName()
        )
        logger.a(
            "screen_language", LocaleHelper.getScreenLanguage()
        )
        val l = viewModel.loginInfo.getLoginType()
        logger.a("screen_loginType", l)

        val user = viewModel.loginInfo.getLoginStatus()
        logger.a("user_loginStatus", user)
    }
}
