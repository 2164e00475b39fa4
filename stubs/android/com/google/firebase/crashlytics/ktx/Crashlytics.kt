// Stand-in for Firebase Crashlytics (ktx), which no registry here serves, with only the members
// this app calls.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

private val crashlyticsInstance = FirebaseCrashlytics()

val Firebase.crashlytics: FirebaseCrashlytics
    get() = crashlyticsInstance
