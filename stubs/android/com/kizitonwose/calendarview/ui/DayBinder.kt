// Stand-in for CalendarView 1.x, which no registry here serves, with only the members this app calls.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    /** Called once for each day view. */
    fun create(view: View): T

    /** Called whenever the view shows a (new) day. */
    fun bind(container: T, day: CalendarDay)
}
