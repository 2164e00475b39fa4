/*
 * Fetches emission details for a period and condenses them into usage data. run reads the session
 * token and builds a whole-day request via toDetailsRequest. It then queries the carbon service
 * and hands the response to buildSummary. Any exception becomes a failure result rather than
 * propagating.
 */
package emission

import api.CarbonService
import api.PreferencesRepository
import app.mapping.buildSummary
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.requests.EmissionDetailsRequest
import domain.Result
import domain.UseCase
import java.time.LocalTime

class GetEmissionDetailsUseCase(
    private val tokenStore: PreferencesRepository,
    private val repository: CarbonService
) : UseCase<EmissionDataParams, EmissionDetailsUsageData>() {

    override suspend fun run(params: EmissionDataParams) = try {
        val token = tokenStore.getSessionToken().orEmpty()
        val req = toDetailsRequest(params.periodType)

        val resp = repository.getEmissionDetails(token, req).response

        // The summary is built from the response alone; unlike the chart use case, the period type
        // is not passed on.
        val summary = resp.buildSummary()

        Result.Success(summary)
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }

    private fun toDetailsRequest(period: EmissionPeriod): EmissionDetailsRequest {
        val startText = period.start.toLocalDate().atStartOfDay()
            .let { DateFormatter.format(it, DateFormatPreset.DateTimeUnderscores) }

        // The end moves to LocalTime.MAX of its date, so the last day of the period is covered in
        // full.
        val endText = period.end.toLocalDate().atTime(LocalTime.MAX)
            .let { DateFormatter.format(it, DateFormatPreset.DateTimeUnderscores) }

        return EmissionDetailsRequest(
            timeStart = startText,
            timeEnd = endText,
            group = period.group
        )
    }
}
