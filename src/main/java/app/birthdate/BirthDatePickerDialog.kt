/*
 * Shows a bottom-sheet date picker with three scrolling columns for day, month and year, and keeps
 * a Calendar in step with the row centred in each column. onViewCreated seeds the Calendar and the
 * column indices from the date in the arguments, then attaches the adapters and
 * CenterLayoutManagers. The layout managers report each centred row to a listener, which updates
 * the index, the selected field and the Calendar. Month and year changes go through setDateField
 * so the day never overflows the month, and then updateDayItems resizes the day column. After
 * every change, updateConfirmButton enables confirm only when the date is not after a point 18
 * years back, and cancelling notifies the result listener.
 */
package app.birthdate

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.trackScreen
import app.picker.PickerItem
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import ids.IdGenerator
import app.util.screenMetrics
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.brandbook.picker.CenterLayoutManager
import com.ralrolix.undo.databinding.FragmentBirthDatePickerBinding
import java.text.DateFormatSymbols
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.Locale
import screen.Screen

internal class BirthDatePickerDialog : BaseBottomSheetDialogFragment(R.layout.fragment_birth_date_picker) {

    // View binding for the layout
    override val binding: FragmentBirthDatePickerBinding by viewBinding(FragmentBirthDatePickerBinding::bind)

    /**
     * Resolved on first access, which needs the arguments to be set by then. Missing arguments, a
     * missing key or a value of another type all throw IllegalArgumentException rather than
     * yielding null.
     */
    internal val parametersLazy by lazy {
        val value = arguments?.get("BirthDatePickerFragmentDialog.args_parameters")
        if (value !is BirthDateFragmentParameters) {
            throw IllegalArgumentException(
                "Extra with key \"" + "BirthDatePickerFragmentDialog.args_parameters" +
                    "\" from type ${BirthDateFragmentParameters::class.java} was not found"
            )
        }
        value
    }

    // Calendar instance for selected date
    internal val calendar: Calendar = Calendar.getInstance()

    /**
     * selectedDay and selectedMonth are 1-based and selectedYear is the full year. Calendar.MONTH
     * is 0-based, so each month write subtracts one.
     */
    private var selectedDay = 1
    private var selectedMonth = 1
    private var selectedYear: Int = minYear

    /**
     * Starts with 31 days; updateDayItems trims or extends it once month and year are known.
     */
    private var dayItems: List<PickerItem> = (1..31).map {
        PickerItem(id = IdGenerator.next(), text = it.toString())
    }

    /**
     * Uses English short month names whatever the device locale, so row position i maps directly
     * to Calendar.MONTH value i.
     */
    private val monthItems by lazy {
        val dfs = DateFormatSymbols(Locale.ENGLISH)
        dfs.shortMonths.map {
            PickerItem(id = IdGenerator.next(), text = it)
        }
    }

    /**
     * Ascending from minYear, so row 0 is the year 100 years back and the last row is the current
     * year.
     */
    private val yearItems by lazy {
        (minYear..currentYear).map {
            PickerItem(id = IdGenerator.next(), text = it.toString())
        }
    }

    /**
     * -1 means nothing has been selected yet, so the first real position always differs from it
     * and triggers an update.
     */
    private var dayIndex = -1
    private var monthIndex = -1
    internal var yearIndex = -1

    override fun onCancel(dialog: DialogInterface) {
        // Only a cancel, such as a back press or an outside tap, reports to the listener here;
        // confirming is handled by the confirm button's listener.
        parametersLazy.resultListener.cancelled()
    }

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.SCREEN_DATE_PICKER)
    }

    // Called after the view is created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the selected date from the parameters
        val selectedDate: Date = parametersLazy.selectedDate
        // The time of day is cleared before any calendar field is copied from the selected date.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Set the initially selected day, month, and year
        val cal = Calendar.getInstance().apply {
            // This separate Calendar only reads fields from the incoming date. The picker's
            // calendar is then filled field by field, so the day cap in setDateField applies to
            // it.
            time = selectedDate
        }
        // Day items are 1..31 in order, so the found index is day - 1. For day 15, dayIndex
        // becomes 14 and selectedDay stays 15.
        cal.get(Calendar.DAY_OF_MONTH).also { day ->
            if (day in 1..dayItems.size) {
                selectedDay = day
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
                updateConfirmButton()
                dayItems.find {
                    it.text == selectedDay.toString()
                }.also {
                    dayItems.indexOf(it).also {
                        if (dayIndex != it) {
                            dayIndex = it
                            selectedDay = dayIndex + 1
                            calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
                            updateConfirmButton()
                        }
                    }
                }
            }
        }
        // Calendar.MONTH is 0-based. For example, 0 (January) gives monthIndex 0 and selectedMonth
        // 1.
        cal.get(Calendar.MONTH).also { month ->
            if (month in 0..11) {
                selectedMonth = month + 1
                // setDateField resets the day to 1 before changing the month. A day set earlier
                // that the current month is too short for therefore cannot push the month forward.
                setDateField(Calendar.MONTH, month)
                updateConfirmButton()
                if (monthIndex != month) {
                    monthIndex = month
                    selectedMonth = monthIndex + 1
                    setDateField(Calendar.MONTH, monthIndex)
                    updateConfirmButton()
                    // At this point selectedYear still holds its default, minYear. The year block
                    // below resizes the day list again for the real year.
                    updateDayItems()
                }
            }
        }

        // A year outside minYear..currentYear leaves yearIndex at -1 and selectedYear at minYear.
        cal.get(Calendar.YEAR).also { year ->
            if (year in minYear..currentYear) {
                selectedYear = year
                setDateField(Calendar.YEAR, year)
                updateConfirmButton()
                yearItems.find {
                    it.text == selectedYear.toString()
                }.also {
                    // yearItems is ascending from minYear, so the index is year - minYear. The
                    // year is then read back from the item text.
                    yearItems.indexOf(it).also {
                        if (yearIndex != it) {
                            yearIndex = it
                            selectedYear = yearItems[yearIndex].text.toInt()
                            setDateField(Calendar.YEAR, selectedYear)
                            updateConfirmButton()
                            updateDayItems()
                        }
                    }
                }
            }
        }

        // Configure and set the layout manager for the day picker
        binding.rvDayPicker.adapter = dayAdapter.value
        // The starting index tells the layout manager which row to centre first, so the columns
        // open on the selected date.
        binding.rvDayPicker.layoutManager = createLayoutManager(dayIndex, dayListener)

        // Configure and set the layout manager for the month picker
        binding.rvMonthPicker.adapter = monthAdapter.value
        binding.rvMonthPicker.layoutManager = createLayoutManager(monthIndex, monthListener)

        // Configure and set the layout manager for the year picker
        binding.rvYearPicker.adapter = yearAdapter.value
        binding.rvYearPicker.layoutManager = createLayoutManager(yearIndex, yearListener)

        // Set a click listener for the confirm button to handle date selection
        binding.btnConfirm.setOnClickListener(
            DebouncedDateClickListener(this)
        )
    }

    override fun getTheme(): Int = R.style.FullScreenDialogTheme

    /**
     * Driven by the layout manager as rows gain or lose the centre. The centred row's adapter
     * position becomes dayIndex, so position 0 is day 1.
     */
    private val dayListener = object : CenterLayoutManager.OnItemPositionChangeListener {
        override fun onPositionChanged(view: View, selected: Boolean) {
            val textView = view as TextView
            styleAndSelect(textView, selected) { day ->
                if (dayIndex != day) {
                    dayIndex = day
                    selectedDay = dayIndex + 1
                    calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
                    updateConfirmButton()
                }
            }
        }
    }

    /**
     * Same styling as styleAndSelect, but the centred position goes to selectMonth, which also
     * resizes the day list.
     */
    private val monthListener = object : CenterLayoutManager.OnItemPositionChangeListener {
        override fun onPositionChanged(view: View, selected: Boolean) {
            val textView = view as TextView
            if (selected) {
                textView.setTextColor(colorProvider.getColor(R.color.green))
                selectMonth((textView.parent as RecyclerView).getChildLayoutPosition(textView))
            } else {
                textView.setTextColor(colorProvider.getColor(R.color.white))
            }
        }
    }

    /**
     * The centred position goes to selectYear, which maps it back to a year through the item text.
     */
    private val yearListener = object : CenterLayoutManager.OnItemPositionChangeListener {
        override fun onPositionChanged(view: View, selected: Boolean) {
            val textView = view as TextView
            if (selected) {
                textView.setTextColor(colorProvider.getColor(R.color.green))
                selectYear((textView.parent as RecyclerView).getChildLayoutPosition(textView))
            } else {
                textView.setTextColor(colorProvider.getColor(R.color.white))
            }
        }
    }

    /**
     * A click only scrolls the row to the centre. The selection itself changes later, when the
     * layout manager reports the new centred row to dayListener.
     */
    private val dayAdapter = lazy {
        createAdapter(
            dayItems,
            ItemViewCreator,
            ItemBinder(
                onClick = { clickedView ->
                    val index = (clickedView.parent as RecyclerView).getChildLayoutPosition(clickedView)
                    if (dayIndex != index) {
                        binding.rvDayPicker.smoothScrollToPosition(index)
                    }
                }
            )
        )
    }

    private val monthAdapter = lazy {
        createAdapter(
            monthItems,
            ItemViewCreator,
            ItemBinder(
                onClick = { clickedView ->
                    val index = (clickedView.parent as RecyclerView).getChildLayoutPosition(clickedView)
                    if (monthIndex != index) {
                        binding.rvMonthPicker.smoothScrollToPosition(index)
                    }
                }
            )
        )
    }

    private val yearAdapter = lazy {
        createAdapter(
            yearItems,
            ItemViewCreator,
            ItemBinder(
                onClick = ItemPositionClickListener(this)
            )
        )
    }

    /**
     * The centred row turns green and the others white. Only the centred row reports its adapter
     * position to onSelected.
     */
    private fun styleAndSelect(view: TextView, selected: Boolean, onSelected: (Int) -> Unit) {
        if (selected) {
            view.setTextColor(colorProvider.getColor(R.color.green))
            onSelected((view.parent as RecyclerView).getChildLayoutPosition(view))
        } else {
            view.setTextColor(colorProvider.getColor(R.color.white))
        }
    }

    // Creates a layout manager for the specified index and listener
    private fun createLayoutManager(
        index: Int,
        listener: CenterLayoutManager.OnItemPositionChangeListener
    ): CenterLayoutManager {
        return CenterLayoutManager(
            requireActivity(),
            requireContext().screenMetrics().heightPixels,
            index,
            listener
        )
    }

    /**
     * calendar holds midnight and maxBirthDate is fixed on first use to the current time minus 18
     * years. A birthday exactly 18 years back on that day therefore still enables the button.
     */
    private fun updateConfirmButton() {
        val date = calendar.time
        binding.btnConfirm.isEnabled = date <= maxBirthDate
    }

    /**
     * index is the 0-based row position. Repeated reports of the same row are ignored, so the day
     * list is not rebuilt needlessly.
     */
    private fun selectMonth(index: Int) {
        if (monthIndex != index) {
            monthIndex = index
            selectedMonth = monthIndex + 1
            // The day is capped at the month's end so Calendar does not roll over; updateDayItems
            // then resizes the day list.
            setDateField(Calendar.MONTH, selectedMonth - 1)
            updateConfirmButton()
            updateDayItems()
        }
    }

    /**
     * Converts the row position to a year through the item text, so position 0 gives minYear.
     */
    private fun selectYear(index: Int) {
        if (yearIndex != index) {
            yearIndex = index
            selectedYear = yearItems[yearIndex].text.toInt()
            setDateField(Calendar.YEAR, selectedYear)
            updateConfirmButton()
            updateDayItems()
        }
    }

    /**
     * Sets day 1 first so changing the month or year cannot roll over, then restores selectedDay
     * capped at the new month's length. For example, with selectedDay 31, switching to a 30-day
     * month gives day 30. selectedDay itself stays 31, so returning to a 31-day month restores 31.
     */
    private fun setDateField(field: Int, value: Int) {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(field, value)
        calendar.set(
            Calendar.DAY_OF_MONTH,
            minOf(selectedDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        )
    }

    /**
     * Resizes the day list to the length of selectedMonth in selectedYear. Existing items and
     * their ids are kept; the list is trimmed with subList or numbered items are appended. For
     * example, moving from 31 days to a leap-year February keeps items 1..29. An invalid month or
     * year leaves the list as it is.
     */
    private fun updateDayItems() {
        val month = selectedMonth  // This will already be 1-based (1-12)
        val year = selectedYear
        dayItems = dayItems.toMutableList().let { list ->
            // Ensure valid month and year (month is already 1-based)
            if (month in 1..12 && year in minYear..currentYear) {
                val yearMonth: YearMonth = YearMonth.of(year, month)
                val daysInMonth = yearMonth.lengthOfMonth()
                if (list.size != daysInMonth) {
                    if (list.size > daysInMonth) {
                        list.subList(fromIndex = 0, toIndex = daysInMonth)
                    } else if (list.size < daysInMonth) {
                        // Appends the day numbers after the current last one, so 28 items in a
                        // 31-day month gain 29, 30 and 31 with fresh ids.
                        val i = list.size+1
                        if (i <= daysInMonth) {
                            for (idx in i..daysInMonth) {
                                list.add(PickerItem(id = IdGenerator.next(), text = idx.toString()))
                            }
                        }
                        list
                    } else {
                        list
                    }
                } else {
                    list
                }
            } else {
                list
            }
        }
        // Pushes the resized list to the day column. The dayItems field must be reassigned first,
        // since the day listener and indices are based on it.
        binding.rvDayPicker.setRecyclerItems(dayItems)
    }

    companion object {
        /**
         * Companion values are computed once, when the class initialises, so they stay fixed for
         * as long as the process runs.
         */
        private val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
        private val minYear: Int = Calendar.getInstance()
            .apply { add(Calendar.YEAR, -100) }
            .get(Calendar.YEAR)
        private val maxBirthDate by lazy {
            Calendar.getInstance()
                .apply { add(Calendar.YEAR, -18) }
                .time
        }
    }
}
