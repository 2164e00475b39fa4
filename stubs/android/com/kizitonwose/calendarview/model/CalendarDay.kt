// Stand-in for CalendarView 1.x, which no registry here serves, with only the members this app calls.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner)
