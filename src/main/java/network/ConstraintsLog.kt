/*
 * Shared WorkManager log tag for constraint tracking, built with Logger's tag prefix.
 */
package network

import androidx.work.Logger

@JvmField
val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
