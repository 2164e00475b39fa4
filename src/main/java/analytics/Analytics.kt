/*
 * Both accessors return what AnalyticsTracker.getInstance gives, so every caller gets the one
 * shared FirebaseAnalytics instance.
 */
package analytics

import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics instance.
 */
object Analytics {
    fun instance(): FirebaseAnalytics = AnalyticsTracker.getInstance()

    /** Same as instance. */
    fun firebase(): FirebaseAnalytics = instance()
}
