/*
 * Fetches emission history for a period and shapes it into chart data. run reads the session token
 * and builds a whole-day request with toHistoryRequest. It then queries the carbon service and
 * pairs the response's sum and average with a series built from its history. Any exception becomes
 * a failure result.
 */
package emission

import api.CarbonService
import api.PreferencesRepository
import app.mapping.buildUsageSeries
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.requests.EmissionHistoryRequest
import domain.Result
import domain.UseCase
import java.time.LocalTime

class GetEmissionChartDataUseCase(
    private val tokenStore: PreferencesRepository,
    private val repository: CarbonService
) : UseCase<EmissionDataParams, EmissionChartData>() {

    override suspend fun run(params: EmissionDataParams) = try {
        // A missing token becomes an empty string, so the request is still sent.
        val token = tokenStore.getSessionToken().orEmpty()
        val req = toHistoryRequest(params.periodType)

        val resp = repository.getEmissionHistory(token, req).response

        Result.Success(EmissionChartData(totalSum = resp.sum, totalAvg = resp.avg, chartItems = resp.history.buildUsageSeries(params.periodType)))

    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }

    private fun toHistoryRequest(period: EmissionPeriod): EmissionHistoryRequest {
        // Widens the period to whole days: a 10:30 start becomes 00:00 that day, and an 08:00 end
        // becomes 23:59:59.999999999 on its day.
        val startText = period.start.toLocalDate().atStartOfDay()
            .let { DateFormatter.format(it, DateFormatPreset.DateTimeUnderscores) }

        val endText = period.end.toLocalDate().atTime(LocalTime.MAX).let { DateFormatter.format(it, DateFormatPreset.DateTimeUnderscores) }

        return EmissionHistoryRequest(timeStart = startText, timeEnd = endText, group = period.group)
    }
}
