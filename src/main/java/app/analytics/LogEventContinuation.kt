package app.analytics

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Fills a fresh ParametersBuilder through the block, then logs its bundle under eventName.
 */
internal suspend fun logEvent(
    eventName: String,
    params: (suspend ParametersBuilder.() -> Unit)
) {
    val bundle = ParametersBuilder().apply {
        params(this)
    }
    Firebase.analytics.logEvent(eventName, bundle.a)
}
