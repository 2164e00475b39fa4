/*
 * Shows a month calendar where the user picks either one day or a period, and reports the choice
 * as a DateSelected. The init block fills the weekday legend, sets the month range and attaches
 * dayBinder and monthHeaderBinder. Cell sizes are set only after the first layout, once the width
 * is known. A tap updates startDate and endDate, notifies the listener with dateSelected and calls
 * l0 on the calendar; dayBinder reads the same fields to style each cell. setDate and setMinDate
 * change that state from outside, and setMinDate also resets the month range.
 */
package com.ralrolix.undo.brandbook.date_picker_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import com.ralrolix.undo.brandbook.R
import com.ralrolix.undo.core.models.DateSelected
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.Size
import app.ui.view.setTextColorRes
import containers.DayViewContainer
import containers.MonthViewContainer
import databinding.DayBinding
import databinding.MonthHeaderBinding
import databinding.ViewDatePickerBinding
import styles.setTextStyle
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

class DatePickerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflated without attaching, then added to this layout in init. This property is declared
     * above init, so it already exists when init runs.
     */
    private val binding = ViewDatePickerBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Both values are taken once, when the view is built. A view that stays open past midnight
     * keeps the old day as today.
     */
    private val currentMonth = YearMonth.now()
    private val today = LocalDate.now()
    /**
     * Null means no lower bound. Only setMinDate sets it.
     */
    private var minDate: LocalDate? = null
    /**
     * Holds a single listener; setting a new one replaces the old.
     */
    private var periodChangedListener: ((DateSelected) -> Unit)? = null
    /**
     * startDate null means nothing is selected. endDate null with startDate set means a single
     * day. The tap logic and setDate never leave both fields equal.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    init {
        addView(binding.root)

        // DayOfWeek.values() starts at MONDAY, so the first legend child shows "M". The legend
        // must have at most seven TextView children, or the index runs past the array.
        val daysOfWeek = DayOfWeek.values()
        binding.legendLayout.root.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].name.first().toString().uppercase()
        }

        // The range runs from six months before the current month to the current month, with
        // MONDAY as the first day of each week.
        binding.vCalendar.setup(
            YearMonth.now().minusMonths(6),
            currentMonth,
            DayOfWeek.values().first()
        )
        binding.vCalendar.m0(currentMonth)
        binding.vCalendar.dayBinder = dayBinder
        binding.vCalendar.monthHeaderBinder = monthHeaderBinder

        // Seven day cells per row; the cell height is the width minus the spacing dimension.
        binding.vCalendar.doOnLayout {
            // Integer division drops the remainder. For example, a width of 1080 px gives 154 px
            // cells, and 2 px are left over.
            val dayWidth = binding.vCalendar.width / 7
            val dayHeight = dayWidth - resources.getDimensionPixelOffset(R.dimen.size_6)
            binding.vCalendar.daySize = Size(dayWidth, dayHeight)
            binding.vCalendar.l0()
        }
    }

    private val dayBinder
        get() = object : DayBinder<DayViewContainer> {

            override fun create(view: View) = DayViewContainer(DayBinding.bind(view))

            override fun bind(container: DayViewContainer, day: CalendarDay) {

                // The fields are copied into local vals so Kotlin can smart-cast minDate after its
                // null check. The click handler below reads the live fields through
                // this@DatePickerView, not these copies.
                val today = today
                val startDate = startDate
                val endDate = endDate
                val minDate = minDate

                container.binding.tvDay.text = day.date.dayOfMonth.toString()

                // The minDate.minusDays(1) bound makes minDate itself tappable; with no minDate,
                // every day up to today is tappable.
                if (day.date.isAfter(today) || (minDate != null && !day.date.isAfter(minDate.minusDays(1)))) {
                    // A container can be bound again to another day. Clearing the listener stops a
                    // disabled day from keeping the handler of a day that was tappable.
                    container.view.setOnClickListener(null)
                } else {
                    container.view.setOnClickListener {
                        // The first tap sets the start; a later tap completes the period,
                        // an earlier one moves the current start to the end.
                        val clickedDate = day.date
                        // Worked example: the start is the 5th and there is no end. Tapping the
                        // 9th sets the end to the 9th. Tapping the 2nd makes the 2nd the start and
                        // the 5th the end. With both set, any tap starts over from the tapped day.
                        this@DatePickerView.startDate?.let {
                            if (this@DatePickerView.endDate != null) {
                                this@DatePickerView.startDate = clickedDate
                                this@DatePickerView.endDate = null
                            } else if (clickedDate >= it && this@DatePickerView.endDate == null) {
                                this@DatePickerView.endDate = clickedDate
                            } else {
                                this@DatePickerView.endDate = this@DatePickerView.startDate
                                this@DatePickerView.startDate = clickedDate
                            }
                        } ?: run {
                            this@DatePickerView.startDate = clickedDate
                        }
                        // Tapping the start day again sets the end equal to the start. Clearing it
                        // here leaves a single-day selection.
                        if (this@DatePickerView.startDate == this@DatePickerView.endDate)
                            this@DatePickerView.endDate = null
                        // dateSelected is read after the fields are updated, so the listener gets
                        // the new selection.
                        periodChangedListener?.invoke(dateSelected)
                        binding.vCalendar.l0()
                    }
                }
                // Days that belong to neighbouring months are drawn with transparent text and no
                // backgrounds. Only days of the shown month get selection styling.
                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                        when {

                            // The order of branches matters. This single-day case must come before
                            // the start-day case, because both match when day.date equals
                            // startDate.
                            startDate == day.date && endDate == null -> {
                                container.binding.tvDay.setTextStyle(R.style.AvenirMain16)
                                container.binding.tvDay.setTextColorRes(R.color.bg_black)
                                container.binding.tvDay.setBackgroundResource(R.drawable.bg_calendar_selected_day)
                                container.binding.bgStart.background = null
                                container.binding.bgEnd.background = null
                            }

                            // Reaching here means endDate is set. bgEnd carries the band toward
                            // the next cell. On the last day of the month, the interrupted end
                            // drawable is used instead.
                            day.date == startDate -> {
                                container.binding.tvDay.setTextStyle(R.style.AvenirMain16)
                                container.binding.tvDay.setTextColorRes(R.color.bg_black)
                                container.binding.tvDay.setBackgroundResource(R.drawable.bg_calendar_continuous_selected_start)
                                container.binding.bgStart.background = null
                                container.binding.bgEnd.setBackgroundResource(
                                    if (YearMonth.from(day.date)
                                            .atEndOfMonth() == day.date
                                    ) R.drawable.bg_calendar_continuous_selection_interrupted_end
                                    else R.drawable.bg_calendar_continuous_selection
                                )
                            }

                            // Both bounds are strict, so the start and end days fall to their own
                            // branches.
                            startDate != null && endDate != null && day.date > startDate && day.date < endDate -> {
                                container.binding.tvDay.setTextStyle(R.style.AvenirBookText16)
                                container.binding.tvDay.setTextColorRes(R.color.grey3)
                                val weekFields = WeekFields.of(Locale.US)
                                if (YearMonth.from(day.date)
                                        .atEndOfMonth() == day.date
                                    || day.date == day.date.with(weekFields.dayOfWeek(), 7)
                                    || day.date.dayOfMonth == 1
                                    || day.date == day.date.with(weekFields.dayOfWeek(), 1)
                                ) {
                                    container.binding.bgStart.setBackgroundResource(R.drawable.bg_calendar_continuous_selection)
                                    container.binding.tvDay.setBackgroundResource(R.drawable.bg_calendar_continuous_selection)
                                    container.binding.bgEnd.setBackgroundResource(R.drawable.bg_calendar_continuous_selection)
                                } else {
                                    container.binding.bgStart.setBackgroundResource(R.drawable.bg_calendar_continuous_selection)
                                    container.binding.tvDay.setBackgroundResource(R.drawable.bg_calendar_continuous_selection)
                                    container.binding.bgEnd.setBackgroundResource(R.drawable.bg_calendar_continuous_selection)
                                }
                            }

                            // bgStart joins the band from the previous cell. On the 1st of the
                            // month, the interrupted start drawable is used, since the band cannot
                            // continue from the month before.
                            day.date == endDate -> {
                                container.binding.tvDay.setTextStyle(R.style.AvenirMain16)
                                container.binding.tvDay.setTextColorRes(R.color.bg_black)
                                container.binding.tvDay.setBackgroundResource(R.drawable.bg_calendar_continuous_selected_end)
                                container.binding.bgEnd.background = null
                                container.binding.bgStart.setBackgroundResource(
                                    if (day.date.dayOfMonth == 1) R.drawable.bg_calendar_continuous_selection_interrupted_start
                                    else R.drawable.bg_calendar_continuous_selection
                                )
                            }

                            else -> {
                                // Days after today are dimmed, and so are days before minDate.
                                // Other days get the normal grey.
                                container.binding.tvDay.setTextStyle(R.style.AvenirBookText16)
                                when {
                                    day.date.isAfter(today) -> {
                                        container.binding.tvDay.setTextColorRes(R.color.grey3_translucent_30)
                                    }

                                    // With minDate null no day is dimmed for being too early.
                                    minDate != null && day.date.isBefore(minDate) -> {
                                        container.binding.tvDay.setTextColorRes(R.color.grey3_translucent_30)
                                    }

                                    else -> {
                                        container.binding.tvDay.setTextColorRes(R.color.grey3)
                                    }
                                }
                                // All three backgrounds are cleared so a reused container does not
                                // keep selection drawables from an earlier day.
                                container.binding.tvDay.background = null
                                container.binding.bgStart.background = null
                                container.binding.bgEnd.background = null
                            }
                        }
                    }

                    else -> {
                        container.binding.tvDay.setTextStyle(R.style.AvenirBookText16)
                        container.binding.tvDay.setTextColor(Color.TRANSPARENT)
                        container.binding.tvDay.background = null
                        container.binding.bgStart.background = null
                        container.binding.bgEnd.background = null
                    }
                }
            }
        }

    private val monthHeaderBinder
        get() = object : MonthHeaderFooterBinder<MonthViewContainer> {

            override fun create(view: View) = MonthViewContainer(MonthHeaderBinding.bind(view))

            override fun bind(container: MonthViewContainer, calendarMonth: CalendarMonth) {
                // Month names come from string resources, not from the locale. The else branch
                // stands for DECEMBER.
                val monthName = when (calendarMonth.yearMonth.month) {
                    Month.JANUARY -> resources.getString(R.string.date_picker_january_text)
                    Month.FEBRUARY -> resources.getString(R.string.date_picker_february_text)
                    Month.MARCH -> resources.getString(R.string.date_picker_march_text)
                    Month.APRIL -> resources.getString(R.string.date_picker_april_text)
                    Month.MAY -> resources.getString(R.string.date_picker_may_text)
                    Month.JUNE -> resources.getString(R.string.date_picker_june_text)
                    Month.JULY -> resources.getString(R.string.date_picker_july_text)
                    Month.AUGUST -> resources.getString(R.string.date_picker_august_text)
                    Month.SEPTEMBER -> resources.getString(R.string.date_picker_september_text)
                    Month.OCTOBER -> resources.getString(R.string.date_picker_october_text)
                    Month.NOVEMBER -> resources.getString(R.string.date_picker_november_text)
                    else -> resources.getString(R.string.date_picker_december_text)
                }
                // The header shows the month name and year, for example "March 2024" if the March
                // resource reads that way.
                container.textView.text = "$monthName ${calendarMonth.year}"
            }
        }

    /**
     * Rebuilt on each read from the two fields. No start gives Unselected, a start alone gives
     * Day, and a start with an end gives Period.
     */
    val dateSelected: DateSelected
        get() = startDate?.let { startDate ->
            endDate?.let { endDate ->
                DateSelected.Period(startDate, endDate)
            } ?: run {
                DateSelected.Day(startDate)
            }
        } ?: run {
            DateSelected.Unselected
        }

    /**
     * The listener is not called when it is set. It is called only after a tap or setDate.
     */
    fun setOnPeriodChangedListener(onChanged: (DateSelected) -> Unit) {
        this.periodChangedListener = onChanged
    }

    /**
     * Selects the period from [from] to [to] (a single day when they are equal) and tells the
     * listener, as a tap would.
     */
    fun setDate(from: LocalDate, to: LocalDate) {
        // from is not checked against minDate, today or to; the values are stored as given.
        startDate = from
        // When to equals from, endDate becomes null, so the result is reported as a Day, not as a
        // Period.
        endDate = to.takeIf { it != from }
        periodChangedListener?.invoke(dateSelected)
        binding.vCalendar.l0()
    }

    /**
     * The selection is kept. Only the lower bound and the month range change.
     */
    fun setMinDate(minimalDate: LocalDate) {
        minDate = minimalDate
        // The range now begins at the month of minimalDate. For example, a minimum on the 15th
        // still shows that whole month, with days before the 15th dimmed and not tappable.
        binding.vCalendar.setup(
            YearMonth.of(minimalDate.year, minimalDate.month),
            currentMonth,
            DayOfWeek.values().first()
        )
        binding.vCalendar.m0(currentMonth)
    }
}
