// Stand-in for CalendarView 1.x, which no registry here serves, with only the members this app calls.
package com.kizitonwose.calendarview.utils

/** A size in pixels; 0 means "not set". */
data class Size(val width: Int, val height: Int)
