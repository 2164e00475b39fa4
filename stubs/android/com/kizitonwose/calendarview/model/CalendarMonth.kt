// Stand-in for CalendarView 1.x, which no registry here serves, with only the members this app calls.
package com.kizitonwose.calendarview.model

import java.time.DayOfWeek
import java.time.YearMonth

/** A month and its grid: rows of seven days, padded with days of the neighbouring months. */
class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {

    val year: Int
        get() = yearMonth.year

    companion object {
        /**
         * CalendarView places in- and out-dates by its style settings, while this stub always pads
         * both end rows with neighbouring days.
         */
        fun of(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
            val first = yearMonth.atDay(1)
            val leading = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val cells = (leading + yearMonth.lengthOfMonth() + 6) / 7 * 7
            val start = first.minusDays(leading.toLong())
            val days = (0 until cells).map { index ->
                val date = start.plusDays(index.toLong())
                val dateMonth = YearMonth.from(date)
                val owner = when {
                    dateMonth < yearMonth -> DayOwner.PREVIOUS_MONTH
                    dateMonth > yearMonth -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            }
            return CalendarMonth(yearMonth, days.chunked(7))
        }
    }
}
