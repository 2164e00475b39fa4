/*
 * Converts millisecond counts to Duration and reads single fields out of a Duration.
 */
package duration

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object DurationUtils {
    fun normalize(duration: Long): Duration = duration.milliseconds

    fun toUnit(duration: Duration, unit: TimeUnit2): Long = duration.toLong(unit)

    /**
     * toComponents returns hours within a day. So 90,061,001 ms, which is 1 d 1 h 1 min 1.001 s,
     * yields hours 1, minutes 1, seconds 1 and millis 1.
     */
    fun hoursPart(duration: Duration): Int = duration.toComponents { _, hours, _, _, _ -> hours }

    fun minutesPart(duration: Duration): Int = duration.toComponents { _, _, minutes, _, _ -> minutes }

    fun secondsPart(duration: Duration): Int = duration.toComponents { _, _, _, seconds, _ -> seconds }

    fun millisPart(duration: Duration): Int = duration.toComponents { _, _, _, _, nanoseconds -> nanoseconds / 1_000_000 }
}
