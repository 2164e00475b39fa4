/*
 * Parcelable input for the date picker sheet: initial range, optional earliest date and result
 * callback.
 */
package datepicker

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class DatePickerParameters(
    val from: LocalDate,
    val to: LocalDate,
    val minimalDate: LocalDate?,
    val datePickerResultListener: DatePickerResultListener,
) : Parcelable
