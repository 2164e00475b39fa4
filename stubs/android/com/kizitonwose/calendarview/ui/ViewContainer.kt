// Stand-in for CalendarView 1.x, which no registry here serves, with only the members this app calls.
package com.kizitonwose.calendarview.ui

import android.view.View

/** Holds a day or header view (and whatever the binder finds in it). */
open class ViewContainer(val view: View)
