/*
 * Turns the fixed count 30 into a Duration in the caller's TimeUnit, through its ChronoUnit;
 * SECONDS gives 30 s, MILLISECONDS 30 ms.
 */
package timeout

import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The one timeout of the HTTP client, 30 units of the given unit.
 */
object TimeoutUtil {
    private const val TIMEOUT = 30L

    fun duration(unit: TimeUnit): Duration = Duration.of(TIMEOUT, unit.toChronoUnit())
}
