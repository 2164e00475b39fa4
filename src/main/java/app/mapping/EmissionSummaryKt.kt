/*
 * Turns emission API rows into screen data: a summary with telecom totals and shares, per-target
 * lists for devices and wearables, and a chart series with one point per day or month.
 * buildSummary splits the rows by target type and passes device and wearable rows to buildEntries,
 * which merges rows that share a target uuid. buildUsageSeries works on its own, walking a
 * calendar range and filling each slot from matching history items. The functions share no state.
 */
package app.mapping

import app.chartmarker.ChartItem
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.requests.EmissionGroup
import com.ralrolix.undo.core.models.responses.EmissionDetailsResponse
import com.ralrolix.undo.core.models.responses.EmissionHistoryResponse
import emission.EmissionPeriod
import emission.EmissionDetailsUsageData
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

// Groups the entries by target uuid and aggregates the emission of each target.
fun buildEntries(list: ArrayList<EmissionDetailsResponse.Data>, isDevice: Boolean): ArrayList<EmissionDetailsUsageData.UsageByType> {

    // groupBy keeps the order in which each uuid first appears, so output order follows input
    // order; rows with a null uuid form one group whose uuid becomes "".
    val grouped = list.groupBy { it.targetUuid }
    return grouped.map { (uuid, items) ->
        val brand = items.firstOrNull { !it.targetBrand.isNullOrEmpty() }?.targetBrand.orEmpty()
        val name = items.firstOrNull { !it.targetName.isNullOrEmpty() }?.targetName.orEmpty()
        val sum = items.sumOf { it.emissionSum ?: 0.0 }
        // A missing average counts as zero and still lowers the mean, e.g. averages 4.0 and null
        // give 2.0.
        val avg = items.map { it.emissionAvg ?: 0.0 }.average().let { value ->
            if (value.isNaN()) 0.0 else value
        }
        EmissionDetailsUsageData.UsageByType(
            uuid = uuid ?: "",
            brand = brand,
            name = name,
            usageSum = sum,
            usageAvg = avg,
            isDevice = isDevice
        )
    }.toCollection(ArrayList())
}

fun List<EmissionHistoryResponse.EmissionHistoryItem>.buildUsageSeries(
    type: EmissionPeriod
): ArrayList<ChartItem> {
    // outputFormat parses the history item times, while labelFormat gives the text that is
    // compared and displayed.
    val outputFormat = when (type.group) {
        EmissionGroup.DAY -> DateFormatPreset.YearMonthDayCompact
        EmissionGroup.MONTH -> DateFormatPreset.YearMonthCompact
    }
    val labelFormat = when (type.group) {
        EmissionGroup.DAY -> DateFormatPreset.DayMonthYear
        EmissionGroup.MONTH -> DateFormatPreset.MonthNameYear
    }
    // The start is aligned to midnight, or to the first of its month, so each step lands on a slot
    // boundary. The end is not aligned, so MONTH from Mar 15 to May 2 yields Mar 1, Apr 1 and May
    // 1.
    var current = when (type.group) {
        EmissionGroup.DAY -> type.start.truncatedTo(ChronoUnit.DAYS)
        EmissionGroup.MONTH -> type.start.with(TemporalAdjusters.firstDayOfMonth()).truncatedTo(ChronoUnit.DAYS)
    }
    val end = type.end

    // Empty when the start lies after the end.
    val allDates = buildList<LocalDateTime> {
        while (current <= end) {
            add(current)
            current = when (type.group) {
                EmissionGroup.DAY -> current.plusDays(1)
                EmissionGroup.MONTH -> current.plusMonths(1)
            }
        }
    }

    return allDates.map { date ->
        val formattedLabel = DateFormatter.format(date, labelFormat)

        // An item matches when its reformatted time equals the slot label. Items whose time fails
        // to parse never match, and only the first match per slot is used.
        val item = this.find {
            val parsed = DateFormatter.parse(it.time.toString(), outputFormat)
            val format1 = parsed?.let { DateFormatter.format(it, labelFormat) } ?: ""
            val isTrue = format1 == formattedLabel
            isTrue
        }

        ChartItem(
            description = formattedLabel,
            value = item?.emissionSum?.toFloat() ?: 0f
        )
    } as ArrayList<ChartItem>
}

fun List<EmissionDetailsResponse.Data>.buildSummary(): EmissionDetailsUsageData {
    // Only the first battery row is counted.
    val battery = this.firstOrNull { it.targetType == EmissionDetailsResponse.CustomerEmissionType.BATTERY_CHARGE }

    val dataUsage = this.filter { it.targetType == EmissionDetailsResponse.CustomerEmissionType.DATA_USAGE }
    val voice = this.filter { it.targetType == EmissionDetailsResponse.CustomerEmissionType.VOICE_USAGE }
    val sms = this.filter { it.targetType == EmissionDetailsResponse.CustomerEmissionType.SMS_USAGE }
    // All data, voice and SMS rows, used only for the summed average.
    val overall = (sms + (voice + dataUsage))

    // These fixed-type sums end up in usageBySimOrdering.
    val fixed = this.filter {
        it.targetType == EmissionDetailsResponse.CustomerEmissionType.WEB_SITE_VISIT ||
                it.targetType == EmissionDetailsResponse.CustomerEmissionType.WEB_SHOP_ORDER ||
                it.targetType == EmissionDetailsResponse.CustomerEmissionType.ORDER_TRACKING ||
                it.targetType == EmissionDetailsResponse.CustomerEmissionType.REGISTRATION_AND_ACTIVATION ||
                it.targetType == EmissionDetailsResponse.CustomerEmissionType.ORDER_SHIPPING ||
                it.targetType == EmissionDetailsResponse.CustomerEmissionType.PHYSICAL_SIM_EMISSION
    }

    val dataSum = dataUsage.sumOf { it.emissionSum ?: 0.0 }
    val voiceSum = voice.sumOf { it.emissionSum ?: 0.0 }
    val smsSum = sms.sumOf { it.emissionSum ?: 0.0 }
    val batterySum = battery?.emissionSum ?: 0.0
    val batteryAvg = battery?.emissionAvg ?: 0.0

    val totalSum = dataSum + voiceSum + smsSum
    // This adds the per-row averages together rather than taking their mean.
    val totalAvg = overall.sumOf { it.emissionAvg ?: 0.0 }
    val fixedTotal = fixed.sumOf { it.emissionSum ?: 0.0 }

    // Each share is a percent of the telecom total, e.g. data 3, voice 1, SMS 0 gives 75, 25 and
    // 0. With all three at zero, 0/0 is NaN and becomes 0f.
    val dataRate = (dataSum / totalSum * 100).toFloat()
        .let { if (it.isNaN()) 0f else it }
    val voiceRate = (voiceSum / totalSum * 100).toFloat()
        .let { if (it.isNaN()) 0f else it }
    val smsRate = (smsSum / totalSum * 100).toFloat()
        .let { if (it.isNaN()) 0f else it }

    // Device rows whose uuid is "all-devices" are left out of the per-device list.
    val deviceList = buildEntries(
        this.filter {
            it.targetType == EmissionDetailsResponse.CustomerEmissionType.DEVICE_EMISSION &&
                    it.targetUuid != "all-devices"
        } as ArrayList<EmissionDetailsResponse.Data>, true
    )
    val wearableList = buildEntries(
        this.filter { it.targetType == EmissionDetailsResponse.CustomerEmissionType.WEARABLE_EMISSION } as ArrayList<EmissionDetailsResponse.Data>,
        false
    )

    return EmissionDetailsUsageData(
        batteryUsageSum = batterySum,
        batteryUsageAvg = batteryAvg,
        telecomUsageSum = totalSum,
        telecomUsageAvg = totalAvg,
        telecomDataUsagePercent = dataRate,
        telecomCallsUsagePercent = voiceRate,
        telecomSmsUsagePercent = smsRate,
        usageByDevices = deviceList,
        usageByWearables = wearableList,
        usageBySimOrdering = fixedTotal
    )
}
