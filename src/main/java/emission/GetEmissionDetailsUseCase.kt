package emission

import api.CarbonService
import api.PreferencesRepository
import mapping.buildSummary
import app.ui.ext.DateFormatPreset
import dateformat.format
import com.ralrolix.undo.core.models.requests.EmissionDetailsRequest
import domain.Result
import domain.UseCase
import java.time.LocalTime

class GetEmissionDetailsUseCase(
    private val tokenStore: PreferencesRepository,
    private val repository: CarbonService
) : UseCase<ChartDataParams, EmissionSummary>() {

    /**
     * Any exception, including from buildSummary, is returned as a Result.Failure instead of
     * propagating.
     */
    override suspend fun run(params: ChartDataParams) = try {
        val token = tokenStore.getSessionToken().orEmpty()
        val req = toDetailsRequest(params.period)

        val resp = repository.getEmissionDetails(token, req).response

        val summary = buildSummary(resp)

        Result.Success(summary)
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }

    /**
     * Same whole-day widening as the chart request: a period ending 14:30 on a date is sent as
     * ending at 23:59:59.999999999 that day.
     */
    private fun toDetailsRequest(period: EmissionPeriod): EmissionDetailsRequest {
        val startText = period.start.toLocalDate().atStartOfDay()
            .format(DateFormatPreset.DateTimeUnderscores)

        val endText = period.end.toLocalDate().atTime(LocalTime.MAX)
            .format(DateFormatPreset.DateTimeUnderscores)

        return EmissionDetailsRequest(
            start = startText,
            end = endText,
            group = period.group
        )
    }
}
