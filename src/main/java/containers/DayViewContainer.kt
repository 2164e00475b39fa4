package containers

import com.kizitonwose.calendarview.ui.ViewContainer
import databinding.DayBinding

/** A day cell of the date picker's calendar. */
class DayViewContainer(val binding: DayBinding) : ViewContainer(binding.root)
