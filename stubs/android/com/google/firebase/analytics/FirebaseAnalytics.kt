// Stand-in for Firebase Analytics, which no registry here serves, with only the members this app
// calls. Nothing is sent anywhere: each event is written to the Android log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "event $name $params")
    }

    /** Same as logEvent. */
    fun a(name: String, params: Bundle?) = logEvent(name, params)

    object Param {
        const val CURRENCY = "currency"
        const val ITEMS = "items"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_CATEGORY2 = "item_category2"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val ITEM_VARIANT = "item_variant"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val SHIPPING = "shipping"
        const val TAX = "tax"
        const val VALUE = "value"
    }
}
