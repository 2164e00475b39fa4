// Stand-in for CalendarView 1.x, which no registry here serves, with only the members this app calls.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    /** Called once for each header view. */
    fun create(view: View): T

    /** Called whenever the header shows a (new) month. */
    fun bind(container: T, month: CalendarMonth)
}
