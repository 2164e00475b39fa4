/*
 * Keeps one Bundle that put, set and setItems fill and that params and bundle both expose;
 * launchAnalyticsEvent passes it to FirebaseAnalytics.logEvent.
 */
package analytics

import android.os.Bundle

/**
 * Parameters of one analytics event.
 */
class AnalyticsEvent {
    val params: Bundle = Bundle()

    /** The same parameters, under the name some callers use. */
    val bundle: Bundle
        get() = params

    fun put(key: String, value: String) {
        params.putString(key, value)
    }

    /** Same as put. */
    fun set(key: String, value: String) = put(key, value)

    /** The purchased items, each a bundle of item parameters. */
    fun setItems(items: Array<Bundle>) {
        // Stored as a Parcelable array under the key "items"; a second call replaces the earlier
        // array.
        params.putParcelableArray("items", items)
    }
}
