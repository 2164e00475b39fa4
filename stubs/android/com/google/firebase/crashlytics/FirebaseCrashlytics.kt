// Stand-in for Firebase Crashlytics, which no registry here serves, with only the members this app
// calls. Nothing is sent anywhere: recorded exceptions are written to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics internal constructor() {

    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "Recorded exception", throwable)
    }

    fun log(message: String) {
        Log.d("FirebaseCrashlytics", message)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
