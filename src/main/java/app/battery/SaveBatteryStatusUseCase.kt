/*
 * Merges new battery readings with the stored ones and saves the result, returning Success, or a
 * Failure built by toAppError from any exception while reading or writing.
 */
package app.battery

import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

internal class SaveBatteryStatusUseCase constructor(private val api: PreferencesRepository) : UseCase<SaveBatteryStatusParams, Unit>() {
    override suspend fun run(params: SaveBatteryStatusParams): Result<AppError, Unit> {
        return try {
                val savedBatteryStatuses = api.getLastTenBatteryStatuses()
                val newBatteryStatuses: List<SaveBatteryStatusParams.BatteryLog>
                // Once the stored list is full, only the newest entries are kept
                newBatteryStatuses = if (savedBatteryStatuses.statuses.size < 10) {
                    // New readings go in front, unsorted and untrimmed: 9 stored plus 3 new saves
                    // 12.
                    params.statuses + savedBatteryStatuses.statuses
                } else {
                    (params.statuses + savedBatteryStatuses.statuses).sortedWith(BatteryLogComparator()).subList(0, 10)
                }
                api.setLastTenBatteryStatuses(SaveBatteryStatusParams(newBatteryStatuses))
                Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }

    internal class BatteryLogComparator : Comparator<SaveBatteryStatusParams.BatteryLog> {
        override fun compare(o1: SaveBatteryStatusParams.BatteryLog, o2: SaveBatteryStatusParams.BatteryLog): Int {
            // Reversed arguments sort newest first (times 200, 100), so subList(0, 10) keeps the
            // ten latest.
            return o2.unixTime.compareTo(o1.unixTime)
        }
    }
}
