package app.referrer

/**
 * What the referrer client does when the Play Store's service disconnects: nothing, the referrer
 * is asked for again at the next start until it has been handled.
 */
val ReferrerErrorCallback: () -> Unit = UnitProvider.instance
