/*
 * The context parameter is never read: both functions and the zone property give the JVM's default
 * zone.
 */
package app.ui.ext

import android.content.Context
import java.time.ZoneId

/**
 * The time zone dates are shown in: the device's.
 */
object TimeZones {
    fun of(context: Context): ZoneId = ZoneId.systemDefault()

    fun fromContext(context: Context): ZoneId = of(context)
}

/** [TimeZones.of] this context. */
val Context.zone: ZoneId
    get() = TimeZones.of(this)
