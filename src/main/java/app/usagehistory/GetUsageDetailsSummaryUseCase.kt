/*
 * Requests an emission usage summary for a period, covering whole days from midnight of the start
 * date to the last instant of the end date. The session token, and the stored customer's UUID when
 * the params carry no product UUID, are read from the preferences repository before the service
 * call. Any exception becomes a failure result.
 */
package app.usagehistory

import api.CarbonService
import api.PreferencesRepository
import emission.EmissionPeriod
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.requests.EmissionDetailsRequest
import com.ralrolix.undo.core.models.responses.UsageDetailsSummaryResponse
import java.time.LocalTime
import domain.Result
import domain.UseCase
import domain.AppError

class GetUsageDetailsSummaryUseCase(
    private val repository: PreferencesRepository,
    private val summaryService: CarbonService
) : UseCase<UsageDetailsSummaryParams, UsageDetailsSummaryResponse.Response>() {

    private fun createRequest(periodType: EmissionPeriod): EmissionDetailsRequest {
        val startDate = DateFormatter.format(
            date = periodType.start.toLocalDate().atStartOfDay(),
            preset = DateFormatPreset.DateTimeUnderscores
        )
        // LocalTime.MAX is 23:59:59.999999999, so the whole end day is included; how much of that
        // precision remains depends on the preset.
        val endDate = DateFormatter.format(
            date = periodType.end.toLocalDate().atTime(LocalTime.MAX),
            preset = DateFormatPreset.DateTimeUnderscores
        )
        val period = periodType.group
        return EmissionDetailsRequest(startDate, endDate, period)
    }


    override suspend fun run(params: UsageDetailsSummaryParams): Result<AppError, UsageDetailsSummaryResponse.Response> {
        return try {
            // A missing token is sent as an empty string, and the call still goes ahead.
            val token = repository.getSessionToken().orEmpty()
            val requestBody = createRequest(params.periodType)

            val response = summaryService.getUsageDetailsSummary(
                token,
                params.customerProductUuid ?: repository.getCustomer().details?.msisdn?.uuid.orEmpty(),
                requestBody
            )

            Result.Success(response.response)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
