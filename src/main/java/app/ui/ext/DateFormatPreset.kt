/*
 * Named date pattern strings, each object holding one pattern for a formatter, from full
 * timestamps to month names and compact digit forms.
 */
package app.ui.ext

sealed class DateFormatPreset(val pattern: String) {

    /**
     * The trailing z adds a time-zone name after the milliseconds.
     */
    data object IsoMillisZone : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss.SSSz")

    data object Default2 : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss.SSS")

    data object DATE_TIME : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * Default2, Default4 and Default5 differ only in fraction digits: three, two and one.
     */
    data object Default4 : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss.SS")

    data object Default5 : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss.S")

    data object HourMinute : DateFormatPreset("HH:mm")

    data object HHmm : DateFormatPreset("HHmm")

    /**
     * MMMM gives the full month name and MMM the short one, in the formatter's locale.
     */
    data object MonthName : DateFormatPreset("MMMM")

    data object MonthNameYear : DateFormatPreset("MMM yyyy")

    data object DayMonthName : DateFormatPreset("d MMM")

    data object DayMonth : DateFormatPreset("d MMMM")

    data object DayMonthYear : DateFormatPreset("d MMMM yyyy")

    data object DayMonthNameYear : DateFormatPreset("d MMM yyyy")

    data object DayMonthYearDashes : DateFormatPreset("dd-MM-yyyy")

    data object YearMonthCompact : DateFormatPreset("yyyyMM")

    data object YearMonthDayCompact : DateFormatPreset("yyyyMMdd")

    data object DateDashes : DateFormatPreset("yyyy-MM-dd")

    data object DateTimeUnderscores : DateFormatPreset("yyyy-MM-dd HH:mm:ss")

}
