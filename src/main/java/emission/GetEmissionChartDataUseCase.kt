package emission

import api.CarbonService
import api.PreferencesRepository
import mapping.buildUsageSeries
import app.ui.ext.DateFormatPreset
import dateformat.format
import com.ralrolix.undo.core.models.requests.EmissionHistoryRequest
import domain.Result
import domain.UseCase
import java.time.LocalTime

class GetEmissionChartDataUseCase(
    private val tokenStore: PreferencesRepository,
    private val repository: CarbonService
) : UseCase<ChartDataParams, EmissionAverages>() {

    /**
     * Any exception from the token read, the request or the series mapping becomes a
     * Result.Failure, so callers never see a throw.
     */
    override suspend fun run(params: ChartDataParams) = try {
        // A missing passcode is sent as an empty token rather than skipping the call.
        val token = tokenStore.getSessionToken().orEmpty()
        val req = toHistoryRequest(params.period)

        val resp = repository.getEmissionHistory(token, req).response

        Result.Success(EmissionAverages(sum=resp.sum, avg = resp.avg, points=resp.history.buildUsageSeries(params.period)))

    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }

    /**
     * Widens the period to whole days: start at 00:00 of the start date, end at LocalTime.MAX of
     * the end date, so times of day in the period are ignored.
     */
    private fun toHistoryRequest(period: EmissionPeriod): EmissionHistoryRequest {
        val startText = period.start.toLocalDate().atStartOfDay()
            .format(DateFormatPreset.DateTimeUnderscores)

        val endText = period.end.toLocalDate().atTime(LocalTime.MAX).format(DateFormatPreset.DateTimeUnderscores)

        return EmissionHistoryRequest(start = startText, end = endText, group = period.group)
    }
}
