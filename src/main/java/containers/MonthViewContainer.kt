/*
 * Wraps the month header binding for the calendar and keeps its tvMonth text view at hand.
 */
package containers

import android.widget.TextView
import com.kizitonwose.calendarview.ui.ViewContainer
import databinding.MonthHeaderBinding

/** The month header of the date picker's calendar. */
class MonthViewContainer(binding: MonthHeaderBinding) : ViewContainer(binding.root) {
    val textView: TextView = binding.tvMonth
}
