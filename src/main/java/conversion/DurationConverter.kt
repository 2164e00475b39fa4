/*
 * Converts an amount in the given unit to whole milliseconds, dropping any fraction of a
 * millisecond.
 */
package conversion

import duration.TimeUnit2
import kotlin.time.toDuration

object DurationConverter {
    fun convert(duration: Number, unit: TimeUnit2): Long = duration.toDouble().toDuration(unit).inWholeMilliseconds
}
