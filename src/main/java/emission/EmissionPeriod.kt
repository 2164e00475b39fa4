/*
 * Models the time range of an emission query as a sealed set of three periods, each exposing a
 * start, an end and an EmissionGroup. The two current periods clamp their start to a minimal date
 * and end at the present moment, while Custom uses its two dates as given. All three derive their
 * group through the shared toEmissionGroup extension.
 */
package emission

import com.ralrolix.undo.core.models.requests.EmissionGroup
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

sealed interface EmissionPeriod {

    val start: LocalDateTime

    val group: EmissionGroup

    val end: LocalDateTime

    /** Current periods are grouped by day; custom ones by month once they span more than [DAYS_TO_MONTH_DISPLAYED] days. */
    fun EmissionPeriod.toEmissionGroup(): EmissionGroup {
        // The when is exhaustive over the sealed subtypes, so a new period type needs a branch
        // here.
        return when (this) {
            is CurrentWeek, is CurrentMonth -> EmissionGroup.DAY
            is Custom -> {
                val daysDelta = Duration.between(start, end).toDays()
                // toDays truncates, so a range of 31 days and 23 hours counts as 31 and groups by
                // DAY, while 32 full days groups by MONTH.
                if (daysDelta <= DAYS_TO_MONTH_DISPLAYED) EmissionGroup.DAY else EmissionGroup.MONTH
            }
        }
    }

    data class CurrentMonth(
        val minimalDate: LocalDateTime
    ) : EmissionPeriod {

        /**
         * Recomputed from the clock on every read, so it is not part of data-class equality, which
         * compares only minimalDate.
         */
        override val start: LocalDateTime
            get() {
                val minimalOne = minimalDate.toLocalDate().atStartOfDay()
                val monthAgo = LocalDate.now().withDayOfMonth(1).atStartOfDay()
                // Takes the later of the two: with minimalDate on the 5th of this month the start
                // is the 5th at midnight, with any earlier minimalDate it is the 1st at midnight.
                val result = if (minimalOne <= monthAgo) {
                    monthAgo
                } else {
                    minimalOne
                }
                return result
            }

        override val group: EmissionGroup
            get() = toEmissionGroup()

        override val end: LocalDateTime
            get() = LocalDateTime.now()
    }

    data class CurrentWeek(
        val minimalDate: LocalDateTime
    ) : EmissionPeriod {

        override val start: LocalDateTime
            get() {
                val minimalOne = minimalDate.toLocalDate().atStartOfDay()
                // with(MONDAY) moves to the Monday of the current week, which is today when today
                // is Monday; the start is again the later of this and minimalDate's midnight.
                val weekAgo = LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay()
                return if (minimalOne <= weekAgo) weekAgo else minimalOne
            }

        override val group: EmissionGroup
            get() = toEmissionGroup()

        override val end: LocalDateTime
            get() = LocalDateTime.now()
    }

    data class Custom(
        val firstDate: LocalDateTime,
        val secondDate: LocalDateTime
    ) : EmissionPeriod {

        /**
         * No order is enforced between the two dates; if secondDate is earlier, the day count is
         * negative and the group is DAY.
         */
        override val start: LocalDateTime
            get() = firstDate

        override val group: EmissionGroup
            get() = toEmissionGroup()

        override val end: LocalDateTime
            get() = secondDate
    }

    companion object {

        @SuppressWarnings("MagicNumber")
        private const val DAYS_TO_MONTH_DISPLAYED = 31
    }
}
