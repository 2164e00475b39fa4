/*
 * Posts the current battery level and charging flag to the customer API, first sending stored
 * battery logs that are at least an hour old as history requests. run reads the last sync time and
 * session token from the preferences repository and throttles repeat posts. After sending, it
 * resets the stored logs and sync time through clearStaleBatteryInfo. Any 401 reply logs the user
 * out.
 */
package app.battery2

import app.battery.SaveBatteryStatusParams
import app.mapping.toRequests
import com.ralrolix.undo.core.models.requests.ChargingRequest
import com.ralrolix.undo.core.models.responses.common.BaseResponse
import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

class ChargingStatusSender (
    private val api: CustomerApi,
    private val repository: PreferencesRepository,
) : UseCase<SendChargingStatusParams, Boolean>() {

    override suspend fun run(params: SendChargingStatusParams): Result<AppError, Boolean> {
        return try {
            val now = params.unixTime
            val lastTime = repository.getLastSyncTime()

            // Unless isReceiver is set, skip when less than 50 seconds have passed since the last post
            if (!params.isReceiver && (now - lastTime) < 50_000) {
                return Result.Success(true)
            }

            // A missing token becomes an empty string, so null and empty tokens both take the
            // branch below.
            val passcode = repository.getSessionToken() ?: ""

            if (passcode.isEmpty()) {
                // Without a session, the stored logs are dropped and the sync time moves to now,
                // so a later non-receiver call within 50 seconds returns early.
                clearStaleBatteryInfo(now)
                return Result.Success(false)
            }

            // No history under an hour after the last sync; otherwise the stored statuses at least an hour older than now.
            val outdatedBatteryStatus : List<SaveBatteryStatusParams.BatteryLog> = if((now - lastTime) < 3_600_000L){
                listOf()
            }else
            {
                val recentStatuses = repository.getLastTenBatteryStatuses().statuses
                // With now 10_000_000, a status at 6_000_000 is kept (4_000_000 apart) and
                // one at 7_000_000 is dropped (3_000_000 apart).
                recentStatuses.filter { now.minus(it.unixTime) >= 3_600_000L }
            }


            val chargingHistoryRequests = outdatedBatteryStatus.toRequests()

            val chargingHistoryResponses = chargingHistoryRequests.map { aggregatedRequest ->
                api.chargingHistory(passcode, aggregatedRequest)
            }

            val chargingRequest = ChargingRequest(
                note = params.note,
                level = params.batteryLevel,
                charging = if (params.isCharging) 1 else 0,
            )

            // The current status is sent after all history calls. An exception in any call jumps
            // to the catch and leaves the stored logs and sync time unchanged.
            val chargingResponse = api.sendCharging(passcode, chargingRequest)

            val apiResults = chargingHistoryResponses.plus(chargingResponse)

            // Clearing happens before the 401 check, so logs are discarded even when the replies
            // report failure.
            clearStaleBatteryInfo(now)

            //Update access if unauthorized
            apiResults.forEach {
                if (it.code == 401) {
                    repository.logout()
                    repository.setNeedToLogout()
                }
            }
            // True only if every reply, history and current alike, reports both status and
            // response.
            return Result.Success(apiResults.all { it.status && it.response })
        } catch (e: Exception) {
            return Result.Failure(toAppError(e))
        }
    }

    suspend fun clearStaleBatteryInfo(now: Long) {
        repository.setLastTenBatteryStatuses(SaveBatteryStatusParams(emptyList()))
        repository.setLastSyncTime(now)
    }
}
