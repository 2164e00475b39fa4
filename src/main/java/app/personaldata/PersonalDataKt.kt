/*
 * Builds display text with both names on one line and the formatted birth date, or nothing, below
 * them.
 */
package app.personaldata

import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter

fun PersonalDataParams.toDisplayText() =
        "$firstName $lastName \n" + (birthDate?.let { DateFormatter.format(it, DateFormatPreset.DayMonthYearDashes) } ?: "")
