/*
 * The block runs inside a viewModelScope coroutine, so it may suspend, for example to load data,
 * before the event is logged. If the view model is cleared first, the coroutine is cancelled and
 * the event may never be logged.
 */
package app.analytics

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fills a new analytics event through [block] in the view model's scope, then logs it under
 * [eventName].
 */
fun ViewModel.launchAnalyticsEvent(eventName: String, block: suspend AnalyticsEvent.() -> Unit) {
    viewModelScope.launch {
        val event = AnalyticsEvent().apply { block() }
        Analytics.instance().logEvent(eventName, event.params)
    }
}
