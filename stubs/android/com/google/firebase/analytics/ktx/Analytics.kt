// Stand-in for Firebase Analytics (ktx), which no registry here serves, with only the members this
// app calls.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val analyticsInstance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {

    /** The parameters. */
    val a = Bundle()

    val bundle: Bundle
        get() = a

    fun param(key: String, value: String) = a.putString(key, value)

    fun param(key: String, value: Double) = a.putDouble(key, value)

    fun param(key: String, value: Array<Bundle>) = a.putParcelableArray(key, value)

    /** Same as param(key, value). */
    fun a(key: String, value: String) = param(key, value)

    /** Sets the items parameter. */
    fun b(items: Array<Bundle>) = param(FirebaseAnalytics.Param.ITEMS, items)
}
