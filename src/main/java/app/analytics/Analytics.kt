/*
 * These are aliases only, so both names resolve to the same types in package analytics.
 */
package app.analytics

/** The analytics instance and event parameters (package analytics) under the names the add-on use cases import. */
typealias Analytics = analytics.Analytics

typealias AnalyticsEvent = analytics.AnalyticsEvent
