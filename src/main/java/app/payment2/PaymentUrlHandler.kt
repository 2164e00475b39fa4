/*
 * Turns the payment secret into the order payment URL, stores it and posts a LoadUrl effect. Each
 * name comes from the order's personal data when present, otherwise from the view model's fields.
 */
package app.payment2

import android.net.Uri
import app.accountsettings.TextUtils2

internal class PaymentUrlHandler constructor(private val viewModel: PaymentViewModel) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The cast throws if the success value is not a String.
        val secretKey = p1 as String
        val url: String
        viewModel.resetState()
        // If orderInfo or its personalData is null, both names fall back to the view model's
        // firstName and lastName.
        val personal = viewModel.orderInfo?.personalData
        // user-supplied values are encoded so they cannot alter the query
        url = String.format(
            "https://wsc.shop.example/order/payments?app=%1\$s&name=%2\$s&surname=%3\$s&email=%4\$s&lang=%5\$s&client=%6\$s",
            "android",
            Uri.encode(personal?.firstName ?: viewModel.firstName),
            Uri.encode(personal?.lastName ?: viewModel.lastName),
            Uri.encode(viewModel.email),
            TextUtils2.currentLanguage(),
            secretKey
        )
        // The URL is kept as initialUrl before the load effect is posted.
        viewModel.initialUrl = url
        viewModel.postAction(PaymentViewModel.UrlEffect.LoadUrl(url))
    }
}
