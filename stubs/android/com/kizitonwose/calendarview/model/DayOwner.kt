// Stand-in for CalendarView 1.x, which no registry here serves, with only the members this app calls.
package com.kizitonwose.calendarview.model

/** Which month a day cell belongs to: the grid of a month starts and ends with neighbours' days. */
enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
