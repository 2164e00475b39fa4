// Names that files of the app import from this package for types declared in another one.
package app.logging

/**
 * The alias adds no wrapper, so RemoteLogger calls reach FirebaseCrashlytics directly.
 */
typealias RemoteLogger = com.google.firebase.crashlytics.FirebaseCrashlytics
