/*
 * Fills an analytics event with purchase details and screen and login context. These include a
 * fixed EUR currency, the total from a shared DoubleRef, zero tax, the shipping price, the payment
 * type and the item bundles.
 */
package app.payment2

import analytics.AnalyticsEvent
import android.os.Bundle
import app.accountsettings.TextUtils2
import kotlin.jvm.internal.Ref

internal suspend fun sendAnalyticsEvent(event: AnalyticsEvent,
    totalPriceRef: Ref.DoubleRef,
    viewModel: PaymentViewModel,
    paymentType: String,
    items: List<Bundle>) {
    event.put("currency", "EUR")
    // The total is read from the ref at call time, so it reflects whatever the caller has
    // accumulated by then.
    val totalPrice = totalPriceRef.element
    event.params.putDouble("value", totalPrice)
    event.params.putLong("tax", 0)
    val orderInfo = viewModel.orderInfo
    // Missing order info or shipping is reported as 0.0.
    event.params.putDouble("shipping", orderInfo?.shipping?.price ?: 0.0)
    event.put("payment_type", paymentType)
    event.params.putParcelableArray("items", items.toTypedArray())
    event.put("screen_name", viewModel.screenName)
    event.put("screen_language", TextUtils2.currentLanguage())
    event.put("screen_loginType", viewModel.analyticsDataHelper.getLoginType())
    event.put("user_loginStatus", viewModel.analyticsDataHelper.getLoginStatus())
}
