/*
 * Maps usage, compensation and contribution history responses into rows for a usage history list,
 * and a usage summary response into six summary cards. Each history mapper turns a timestamp into
 * a local date and hour-minute text in the system time zone. insertDateHeaders then takes the
 * resulting rows and adds a date subtitle row before each change of date. formatDataVolume and
 * formatDuration supply the readable amounts shared by cards and rows, and every label comes from
 * the StringProvider.
 */
package app.mapping

import app.accountsettings.toInternationalPhone
import app.fragments.PhonePatterns
import app.resources.StringProvider
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import app.ui.ext.Formatters
import app.undo.usagehistory.UsageHistoryItem
import app.undo.usagehistory.UsageHistoryItem.ItemType.ITEM
import app.undo.usagehistory.UsageHistoryItem.ItemType.SUBTITLE_DATE
import app.undo.usagehistory.UsageHistoryItem.ItemType.TITLE_DETALIZATION
import app.undo.usagehistory.UsageHistoryTypeItem
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory
import be.undo.app.R
import com.ralrolix.undo.core.models.requests.EmissionGroup
import com.ralrolix.undo.core.models.responses.CompensationHistoryResponse
import com.ralrolix.undo.core.models.responses.UsageDetailsSummaryResponse
import com.ralrolix.undo.core.models.responses.UsageHistoryResponse
import com.ralrolix.undo.core.models.responses.VillageHistoryResponse
import conversion.DurationConverter
import duration.DurationUtils
import duration.TimeUnit2
import ids.IdGenerator
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.math.log10
import kotlin.math.pow

/**
 * Walks the rows once and records each index whose date differs from the previous row's date. The
 * date parameter is the starting comparison value, so leading rows equal to it get no header,
 * while null forces a header at index 0. A row with a null date never starts a header, because the
 * null-safe comparison then yields null rather than false. Example: with date = D1, rows dated
 * [D1, D1, D2, D3] give header indexes [2, 3].
 */
fun List<UsageHistoryItem>.insertDateHeaders(date: LocalDate?): ArrayList<UsageHistoryItem> {
    var previousDate: LocalDate? = date
    val indexHeaders: ArrayList<Int> = arrayListOf()
    // Remember every index where the date changes; a date subtitle row goes before it
    this.forEachIndexed { index, current ->
        if (previousDate == null || current.date?.isEqual(previousDate) == false) {
            indexHeaders.add(index)
            previousDate = current.date
        }
    }
    // Headers go into a copy, so the receiver list is left unchanged.
    val newArrayList = ArrayList(this)
    if (newArrayList.isNotEmpty()) {
        indexHeaders.forEachIndexed { i, value ->
            val item = this[value]
            // A placeholder row is built and then copied into a SUBTITLE_DATE row that carries the
            // row's date, with the header's ordinal i as its id.
            val item2 = UsageHistoryItem(
                date = LocalDate.now(),
                type = TITLE_DETALIZATION,
                historyType = UsageHistoryCategory.ALL_USAGE,
                createDate = "",
                id = 0L,
            ).copy(
                date = item.date,
                type = SUBTITLE_DATE,
                id = i.toLong(),
            )
            // Each earlier insertion shifts later positions by one, so value + i lands just before
            // the intended row; this relies on indexHeaders being ascending. In the example,
            // header 0 goes to 2 and header 1 to 3 + 1 = 4, giving [D1, D1, H(D2), D2, H(D3), D3].
            newArrayList.add(value + i, item2)
        }
    }
    return newArrayList
}

private fun StringProvider.averageLabel(emissionGroupApi: EmissionGroup): String {
    // The when is an exhaustive expression, so adding an EmissionGroup constant fails compilation
    // until it gets a label here.
    return when (emissionGroupApi) {
        EmissionGroup.DAY -> getString2(R.string.usage_history_daily_average)
        EmissionGroup.MONTH -> getString2(R.string.usage_history_monthly_average)
    }
}

/**
 * The unit table starts at kilobytes, so value is read as a kilobyte count and scaled down by
 * powers of 1024. Zero or negative input gives 0 in the gigabyte format.
 */
fun formatDataVolume(value: Double, stringProvider: StringProvider): String {
    if (value <= 0.0) return stringProvider.getFormattedString(arrayOf("0"), R.string.gb_format)
    val units = arrayOf(R.string.kb_format, R.string.mb_format, R.string.gb_format, R.string.tb_format)
    // This is the whole number of 1024 steps, truncated toward zero. For 5,242,880 the ratio of
    // logs is about 2.23, so digitGroup is 2 and 5.0 is shown in the gigabyte format.
    val digitGroup = (log10(value) / log10(1024.0)).toInt()
    val valueChanged = value / 1024.0.pow(digitGroup.toDouble())
    val formattedValue = Formatters.formatDecimal(valueChanged)
    // A digitGroup outside 0..3 finds no unit and yields the infinity sign; this happens from
    // 1024^4 upward or at 1/1024 and below. The inner return leaves the function with the same
    // string the let would give.
    return units.getOrNull(digitGroup)?.let {
        val unitFormatted = stringProvider.getFormattedString(arrayOf(formattedValue), it)
        return unitFormatted
    } ?: "\u221e"
}

/**
 * Builds a space-separated string of up to three parts (hours, minutes and seconds) and skips
 * parts that are zero. component counts the parts appended so far, so a space goes only between
 * parts.
 */
fun formatDuration(duration: Long, stringProvider: StringProvider): String {
    val stringBuilder = StringBuilder()

    var component = 0
    val normalized = DurationUtils.normalize(duration)
    val days = DurationUtils.toUnit(normalized, TimeUnit2.DAYS)
    val hours = DurationUtils.hoursPart(normalized).toInt()
    val minutes = DurationUtils.minutesPart(normalized).toInt()
    val seconds = DurationUtils.secondsPart(normalized).toInt()
    val ms = DurationUtils.millisPart(normalized).toInt()

    // The hour value is hours + days * 24, so days never appear as a separate part.
    if (hours != 0 || days != 0L) {
        val formatted = stringProvider.getFormattedString(arrayOf((hours + days * 24).toString()), R.string.usage_history_hour_short_format)
        component = 1
        stringBuilder.append(formatted)
    }

    if (minutes != 0) {
        if (component > 0) stringBuilder.append(' ')
        val formatted = stringProvider.getFormattedString(arrayOf(minutes.toString()), R.string.usage_history_minute_short_format)
        component++
        stringBuilder.append(formatted)
    }

    if (seconds != 0) {
        if (component > 0) stringBuilder.append(' ')
        val formatted = stringProvider.getFormattedString(arrayOf(seconds.toString()), R.string.usage_history_second_short_format)
        component++
        stringBuilder.append(formatted)
    }

    // When no part was appended, the result is 0 in the minute format rather than an empty string.
    if (component == 0) {
        val formatted = stringProvider.getFormattedString(arrayOf("0"), R.string.usage_history_minute_short_format)
        stringBuilder.append(formatted)
    }

    return stringBuilder.toString()
}

/**
 * Builds six cards in a fixed order: all usage, data, calls, SMS, compensation and contributions.
 * Each telecom card pairs a formatted total with a subtitle made of the group's average label, the
 * formatted average, a line break and a CO2 line. In that line the emission sum is formatted with
 * the kilogram format and then placed in the CO2 format.
 */
fun UsageDetailsSummaryResponse.Response.buildUsageSummaries(stringProvider: StringProvider, group: EmissionGroup): ArrayList<UsageHistoryTypeItem> {
    val usageHistoryTypeItems = arrayListOf<UsageHistoryTypeItem>()

    val averageTitle = stringProvider.averageLabel(group)
    val totalData = formatDataVolume(telecom.data.amount, stringProvider)
    val averageData = formatDataVolume(telecom.data.amountAvg, stringProvider)
    val dataUsageTitle = stringProvider.getString2(R.string.usage_history_data_title)
    val dataSubtitle = averageTitle + " " + averageData + "\n" + stringProvider.getFormattedString(
        stringArgs = arrayOf(stringProvider.getFormattedString(stringArgs = arrayOf(Formatters.formatKilogramsValue(telecom.data.emissionSum)), res = R.string.kg_format)),
        res = R.string.usage_history_co2_format
    )
    val dataUsageItem = UsageHistoryTypeItem(
        name = dataUsageTitle,
        title = totalData,
        description = dataSubtitle,
        type = UsageHistoryTypeItem.UsageHistoryCategory.DATA
    )

    // Columnas Calls
    val totalCallsTime = formatDuration(duration = DurationConverter.convert(duration = Formatters.toDouble(telecom.voice.amount), TimeUnit2.SECONDS), stringProvider)
    // Voice amounts go through DurationConverter as seconds before formatting, the same way
    // per-call durations do in toUsageHistoryItem.
    val averageCallsTime = formatDuration(duration = DurationConverter.convert(duration = Formatters.toDouble(telecom.voice.amountAvg), TimeUnit2.SECONDS), stringProvider)
    val callsTitle = stringProvider.getString2(R.string.usage_history_calls_title)
    val callsSubtitle = averageTitle + " " + averageCallsTime + "\n" + stringProvider.getFormattedString(
        stringArgs = arrayOf(stringProvider.getFormattedString(stringArgs = arrayOf(Formatters.formatKilogramsValue(telecom.voice.emissionSum)), res = R.string.kg_format)),
        res = R.string.usage_history_co2_format
    )
    val callsUsageItem = UsageHistoryTypeItem(
        name = callsTitle,
        title = totalCallsTime,
        description = callsSubtitle,
        type = UsageHistoryTypeItem.UsageHistoryCategory.CALLS
    )

    // Columnas Sms
    val totalSms = stringProvider.getFormattedString(stringArgs = arrayOf(telecom.sms.amount.toInt().toString()), res = R.string.usage_history_sms_format)
    // SMS counts are truncated by toInt, so an average of 2.7 shows as 2.
    val averageSms = stringProvider.getFormattedString(stringArgs = arrayOf(telecom.sms.amountAvg.toInt().toString()), res = R.string.usage_history_sms_format)
    val smsTitle = stringProvider.getString2(R.string.usage_history_sms_title)
    val smsSubtitle = averageTitle + " " + averageSms + "\n" + stringProvider.getFormattedString(
        stringArgs = arrayOf(stringProvider.getFormattedString(stringArgs = arrayOf(Formatters.formatKilogramsValue(telecom.sms.emissionSum)), res = R.string.kg_format)),
        res = R.string.usage_history_co2_format
    )
    val smsUsageItem = UsageHistoryTypeItem(
        name = smsTitle,
        title = totalSms,
        description = smsSubtitle,
        type = UsageHistoryTypeItem.UsageHistoryCategory.SMS
    )

    // Columnas All totals
    val totalCo2 = telecom.data.emissionSum + telecom.voice.emissionSum + telecom.sms.emissionSum
    val totalsTitle = stringProvider.getString2(R.string.usage_history_all_telecom_title)
    // The all-usage card reuses the data total as its title and lists the call and SMS totals in
    // its subtitle, with the CO2 line over the sum of all three emission values.
    val totalSubtitle = totalCallsTime + ", " + totalSms + "\n" + stringProvider.getFormattedString(
        stringArgs = arrayOf(stringProvider.getFormattedString(stringArgs = arrayOf(Formatters.formatKilogramsValue(totalCo2)), res = R.string.kg_format)),
        res = R.string.usage_history_co2_format
    )
    val totalAll = UsageHistoryTypeItem(
        name = totalsTitle,
        title = totalData,
        description = totalSubtitle,
        type = UsageHistoryTypeItem.UsageHistoryCategory.ALL_USAGE
    )

    // Columnas compensations
    val compensationTitle = stringProvider.getString2(R.string.usage_history_compensations_title)
    val kilograms = stringProvider.getFormattedString(stringArgs = arrayOf(Formatters.formatKilograms(compensation.compensationSum)), res = R.string.usage_history_kg_format)
    val distributed = stringProvider.getFormattedString(stringArgs = arrayOf(compensation.distributedOnProjects.toString()), res = R.string.usage_history_distributed_format)
    val compensationItem = UsageHistoryTypeItem(
        name = compensationTitle,
        title = kilograms,
        description = distributed,
        type = UsageHistoryTypeItem.UsageHistoryCategory.COMPENSATION
    )

    // Columnas village
    val villageTitle = stringProvider.getString2(R.string.usage_history_village_title)
    val moneyContributed =
        stringProvider.getFormattedString(stringArgs = arrayOf(Formatters.formatDecimal(village.money)), res = R.string.usage_history_money_format)
    val contributed = stringProvider.getString2(R.string.usage_history_contributed)

    val treePlanted = stringProvider.getFormattedString(stringArgs = arrayOf(village.tree.toString()), res = R.string.usage_history_trees_format)
    val planted = stringProvider.getString2(R.string.usage_history_planted)
    // Only this card fills the second title and description pair, which holds the tree count
    // beside the contributed money.
    val villageItem = UsageHistoryTypeItem(
        name = villageTitle,
        title = moneyContributed,
        description = contributed,
        secondTitle = treePlanted,
        secondDescription = planted,
        type = UsageHistoryTypeItem.UsageHistoryCategory.CONTRIBUTIONS
    )

    usageHistoryTypeItems.add(totalAll)
    usageHistoryTypeItems.add(dataUsageItem)
    usageHistoryTypeItems.add(callsUsageItem)
    usageHistoryTypeItems.add(smsUsageItem)
    usageHistoryTypeItems.add(compensationItem)
    usageHistoryTypeItems.add(villageItem)

    return usageHistoryTypeItems
}

fun CompensationHistoryResponse.Response.toCompensationItem(historyType: UsageHistoryCategory): UsageHistoryItem {
    val dateTime = createTime?.let {
        // createTime is taken as seconds and multiplied by 1000 for Instant.ofEpochMilli, then
        // read in the default zone. A null createTime leaves the time text empty and the date
        // null, so the row has no date for insertDateHeaders to compare.
        val dateMilis = it.toLong() * 1000L
        val correctDate = Instant.ofEpochMilli(dateMilis)
        LocalDateTime.ofInstant(correctDate, ZoneId.systemDefault())
    }
    val time = dateTime?.let { DateFormatter.format(it, DateFormatPreset.HourMinute) } ?: ""

    // A missing id becomes 0, so several such rows can share an id.
    return UsageHistoryItem(
        type = ITEM,
        historyType = historyType,
        title = portfolioProjectName,
        createDate = time,
        compensation = compensation,
        date = dateTime?.toLocalDate(),
        id = id?.toLong() ?: 0L,
    )
}

fun UsageHistoryResponse.Response.toUsageHistoryItem(historyType: UsageHistoryCategory, stringProvider: StringProvider): UsageHistoryItem {
    // Unlike the compensation and contribution mappers, this one uses startTime directly as
    // milliseconds, with no multiplication by 1000.
    val dateTime = startTime?.let {
        Instant.ofEpochMilli(it)
    }?.let {
        LocalDateTime.ofInstant(it, ZoneId.systemDefault())
    }

    val time = dateTime?.let { DateFormatter.format(it, DateFormatPreset.HourMinute) } ?: ""
    // Outgoing rows show the destination number; rows marked incoming, or with isIncoming null,
    // show the source number.
    val number = if (isIncoming == false) {
        distNumber?.toString() ?: ""
    } else {
        srcNumber?.toString() ?: ""
    }

    // Only a number matching the plain phone pattern is rewritten in international form; any other
    // value is shown as received.
    val number2 = if (PhonePatterns.plainPhone.matches(number)) {
        number.toInternationalPhone()
    } else {
        number
    }

    return UsageHistoryItem(
        type = ITEM,
        historyType = historyType,
        historyUsageType = type,
        hasIncoming = isIncoming,
        hasRoaming = isRoaming,
        title = number2,
        createDate = time,
        duration = duration?.let { formatDuration(duration = DurationConverter.convert(it, TimeUnit2.SECONDS), stringProvider) } ?: "",
        date = dateTime?.toLocalDate(),
        charged = charged,
        dataAmount = dataAmount,
        money = null,
        tree = null,
        id = id?.toLong() ?: 0L,
    )
}

fun VillageHistoryResponse.Response.toVillageHistoryItem(historyType: UsageHistoryCategory): UsageHistoryItem {
    val dateTime = createTime?.let {
        val dateMilis = it.toLong() * 1000L
        val correctDate = Instant.ofEpochMilli(dateMilis)
        LocalDateTime.ofInstant(correctDate, ZoneId.systemDefault())
    }
    val time = dateTime?.let { DateFormatter.format(it, DateFormatPreset.HourMinute) } ?: ""
    // Rows get a fresh id from IdGenerator instead of one from the response. They carry money and
    // tree values, which the usage rows set to null.
    return UsageHistoryItem(
        type = ITEM,
        historyType = historyType,
        title = optionName ?: "",
        createDate = time,
        date = dateTime?.toLocalDate(),
        id = IdGenerator.nextId(),
        money = money,
        tree = tree,
    )
}
