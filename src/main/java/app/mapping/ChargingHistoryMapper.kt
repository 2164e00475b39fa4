package app.mapping

import app.battery.SaveBatteryStatusParams
import app.ui.ext.DateFormatter
import com.google.gson.Gson
import com.ralrolix.undo.core.models.requests.ChargingHistoryRequest
import java.time.Instant
import java.time.ZoneId

/**
 * One upload per day of the stored battery statuses: the day (yyyy-MM-dd, device time), the
 * device's UTC offset and that day's statuses as JSON, oldest first.
 */
fun List<SaveBatteryStatusParams.BatteryLog>.toRequests(): List<ChargingHistoryRequest> =
    sortedBy { it.unixTime }
        .groupBy { Instant.ofEpochMilli(it.unixTime).atZone(ZoneId.systemDefault()).toLocalDate().toString() }
        .map { (date, logs) ->
            ChargingHistoryRequest(
                date,
                DateFormatter.currentUtcOffsetHours(),
                Gson().toJson(logs.map { mapOf("level" to it.lastBatteryLevel, "charging" to it.lastIsChargingValue, "time" to it.unixTime) })
            )
        }
