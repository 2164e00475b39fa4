/*
 * Formats and parses java.time values against DateFormatPreset patterns. Every formatting path
 * picks its locale the same way: when the language code is French, "nl" or "du", names are
 * rendered in that language, and otherwise in English. Parsing tries presets in order and turns a
 * failed parse into null instead of an exception, and the String extensions at the end chain the
 * backend's timestamp presets through parse. A few helpers give the current moment, the zone's UTC
 * offset and the start of next month.
 */
package app.ui.ext

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import java.util.TimeZone
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

object DateFormatter {

    fun format(date: LocalDate, preset: DateFormatPreset): String {

        val language = Locale.getDefault().language

        // Locale.FRENCH and Locale.FRANCE share the language code "fr", so those two tests match
        // the same case. Any other default language gets English month and day names.
        return if (language == Locale.FRENCH.language ||
            language == Locale.FRANCE.language ||
            language == "nl" ||
            language == "du"
        ) {
            // No locale is passed here, so the formatter uses the default locale, whose language
            // was just checked.
            date.format(DateTimeFormatter.ofPattern(preset.pattern))
        } else {
            date.format(
                DateTimeFormatter.ofPattern(
                    preset.pattern,
                    Locale.ENGLISH
                )
            )
        }
    }

    /** [formatDateLocale] under the name the date picker calls. */
    fun format(date: LocalDate, preset: DateFormatPreset, locale: Locale): String =
        formatDateLocale(date, preset, locale)

    /**
     * Same rule as above, but decided on the given locale: Locale("nl") yields Dutch names, while
     * Locale.GERMAN yields English ones.
     */
    fun formatDateLocale(date: LocalDate, format: DateFormatPreset, locale: Locale): String {

        val language = locale.language

        return if (language == Locale.FRENCH.language ||
            language == Locale.FRANCE.language ||
            language == "nl" ||
            language == "du"
        ) {
            date.format(
                DateTimeFormatter.ofPattern(
                    format.pattern,
                    locale
                )
            )
        } else {
            date.format(
                DateTimeFormatter.ofPattern(
                    format.pattern,
                    Locale.ENGLISH
                )
            )
        }
    }

    fun formatDateTimeLocale(time: LocalDateTime, format: DateFormatPreset.DayMonth, locale: Locale): String {

        val language = locale.language
        val formatPattern = format.pattern

        return if (language == Locale.FRENCH.language ||
            language == Locale.FRANCE.language ||
            language == "nl" ||
            language == "du"
        ) {
            time.format(
                DateTimeFormatter.ofPattern(
                    formatPattern,
                    locale
                )
            )
        } else {
            time.format(
                DateTimeFormatter.ofPattern(
                    formatPattern,
                    Locale.ENGLISH
                )
            )
        }
    }


    fun format(date: LocalDateTime, preset: DateFormatPreset): String {

        val language = Locale.getDefault().language

        return if (language == Locale.FRENCH.language ||
            language == Locale.FRANCE.language ||
            language == "nl" ||
            language == "du") {
            date.format(DateTimeFormatter.ofPattern(preset.pattern))
        } else {
            date.format(
                DateTimeFormatter.ofPattern(
                    preset.pattern,
                    Locale.ENGLISH
                )
            )
        }
    }

    /**
     * rawOffset is the zone's standard offset without daylight saving. The hours are truncated
     * toward zero, so +5:30 gives 5 and -3:30 gives -3.
     */
    fun currentUtcOffsetHours(): Int {

        return TimeZone.getDefault().rawOffset.milliseconds.toInt(DurationUnit.HOURS)
    }

    fun startOfNextMonth(): LocalDateTime {

        // Keeps the current time of day: on the 15th at 10:30 this gives the 1st of the next month
        // at 10:30.
        return LocalDateTime.now().with(TemporalAdjusters.firstDayOfNextMonth())
    }

    fun formatNextMonthStart(format: DateFormatPreset): String {
        return format(startOfNextMonth(), format)
    }

    /**
     * Unlike parseDateTime, this uses the default locale and no defaulted fields, so the pattern
     * and value must give a full date. An empty or unparsable value gives null.
     */
    fun parseDate(value: String, pattern: DateFormatPreset): LocalDate? {

        if (value.isEmpty()) {
            return null
        }

        val formatter = DateTimeFormatter.ofPattern(
            pattern.pattern,
            Locale.getDefault()
        )
        return try {
            LocalDate.parse(value, formatter)
        } catch (exception: DateTimeParseException) {
            null
        }
    }

    fun parseDateTime(value: String, pattern: DateFormatPreset): LocalDateTime? {

        // parseStrict plus these defaults let date-only or year-month patterns still build a
        // LocalDateTime. A missing month or day becomes 1 and missing time fields become 0, so a
        // year-and-month value yields the 1st of that month at 00:00.
        val formatter = DateTimeFormatterBuilder()
            .appendPattern(pattern.pattern)
            .parseStrict()
            .parseDefaulting(ChronoField.MONTH_OF_YEAR, 1)
            .parseDefaulting(ChronoField.DAY_OF_MONTH, 1)
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
            .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
            .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
            .toFormatter()

        return try {
            LocalDateTime.parse(value, formatter)
        } catch (exception: DateTimeParseException) {
            null
        }
    }

    /**
     * Returns the result of the first preset that parses, so order matters when several patterns
     * could fit the same text. No presets, or no match, gives null.
     */
    fun parse(value: String, vararg patterns: DateFormatPreset): LocalDateTime? {

        patterns.forEach {
            val time = parseDateTime(value, it)

            if (time != null) return time
        }
        return null
    }
    fun formatDayOrdinal(time: LocalDateTime, locale: Locale): String {

        val language = locale.language
        return when {
            language == Locale.FRENCH.language -> {
                // Sample expected formatting: 1er août.
                val day = time.dayOfMonth
                // Only the 1st takes "er"; every other day takes "e", as in "2e".
                val ordinal = "$day" + if (day == 1) "er" else "e"
                val month = time.format(DateTimeFormatter.ofPattern("MMMM", Locale.FRENCH))
                "$ordinal $month"
            }

            // Day number and month name in the given locale, with no suffix.
            language == "nl" || language == "du" -> {
                val day = time.dayOfMonth
                val month = time.format(DateTimeFormatter.ofPattern("MMMM", locale))
                "$day $month"
            }

            else -> {
                // Sample expected formatting: 21st of December.
                val day = time.dayOfMonth
                // The teens are checked first: 11, 12 and 13 take "th" although they end in 1, 2
                // or 3. Then 21 gives "st", 22 gives "nd" and 23 gives "rd".
                val ordinal = when {
                    day % 100 in 11..13 -> "th"
                    day % 10 == 1 -> "st"
                    day % 10 == 2 -> "nd"
                    day % 10 == 3 -> "rd"
                    else -> "th"
                }
                val month = time.format(DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH))
                "$day$ordinal of $month"
            }
        }
    }

    /** The current moment. */
    fun now(): Instant = Instant.now()

    /**
     * The day of [date] in [zoneId], as day, month name and year (same locale rule as formatDate).
     */
    fun format(date: Instant, zoneId: ZoneId): String =
        format(date.atZone(zoneId).toLocalDate(), DateFormatPreset.DayMonthYear)

    /** [format] called on the moment. */
    fun Instant.formatDate(zone: ZoneId): String = format(this, zone)
}

/** [DateFormatter.format] called on the date. */
fun LocalDate.format(preset: DateFormatPreset): String = DateFormatter.format(this, preset)

/** The backend's ISO timestamp (with or without fraction and zone), or null when it is none. */
fun String.parseDateTime(): LocalDateTime? = DateFormatter.parse(
    this,
    DateFormatPreset.IsoMillisZone,
    DateFormatPreset.Default2,
    DateFormatPreset.Default4,
    DateFormatPreset.Default5,
    DateFormatPreset.DATE_TIME,
    DateFormatPreset.DateDashes
)

/** The day of the backend's ISO timestamp, or null when it is none. */
fun String.parseDate(): LocalDate? = parseDateTime()?.toLocalDate()
