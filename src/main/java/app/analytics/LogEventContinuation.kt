package app.analytics

import ke.b_2

/**
 * Fills a fresh b_2 through the block, then logs its a contents under eventName.
 */
internal suspend fun logEvent(
    eventName: String,
    params: (suspend b_2.() -> Unit)
) {
    val bundle = b_2().apply {
        params(this)
    }
    ke.a_2.a().a(eventName, bundle.a)
}
