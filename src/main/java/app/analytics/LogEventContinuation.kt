package app.analytics

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope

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

/**
 * A coroutine body that logs eventName with the parameters the block fills, for launch.
 */
internal fun logEventContinuation(
    eventName: String,
    params: (suspend ParametersBuilder.() -> Unit)
): suspend CoroutineScope.() -> Unit = { logEvent(eventName, params) }
