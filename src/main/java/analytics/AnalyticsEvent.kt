package analytics

import android.os.Bundle

/**
 * Parameters of one analytics event.
 */
class AnalyticsEvent {
    val params: Bundle = Bundle()

    fun put(key: String, value: String) {
        params.putString(key, value)
    }
}
