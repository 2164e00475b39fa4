/*
 * Puts a date chosen in the birth-date picker into the field as day-month-year with dashes, then
 * reports the date to the view model.
 */
package app.personaldata

import app.birthdate.SelectedDate
import app.ui.ext.DateFormatPreset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BirthDateListener(private val fragment: PersonalDataFragment) : SelectedDate() {

    override fun onDateSelected(date: Date) {
        val formatted = SimpleDateFormat(DateFormatPreset.DayMonthYearDashes.pattern, Locale.ENGLISH).format(date)
        fragment.binding.etBirthDate.setText(formatted)
        // Clearing focus means that focusing the field again later counts as a new focus gain,
        // which sends BirthDateClicked.
        fragment.binding.root.clearFocus()
        fragment.viewModel.onViewEvent(PersonalDataViewModel.ViewEvent.BirthDateChanged(date))
    }
}
