/*
 * Supplies the Firebase Analytics singleton through the KTX accessor; analytics.Analytics.instance
 * reads it on every call.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The app's analytics instance.
 */
object AnalyticsTracker {
    fun getInstance(): FirebaseAnalytics = Firebase.analytics
}
