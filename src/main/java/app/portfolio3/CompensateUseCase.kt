/*
 * Builds one request line per chosen project, each tagged with the stored customer's UUID, and
 * sends them all in a single call whose response status becomes the result. Analytics are sent
 * only after that call returns, so an exception from the call skips every event. The exception is
 * then turned into a failure result instead of being thrown.
 */
package app.portfolio3

import analytics.Analytics
import analytics.AnalyticsEvent
import api.CarbonService
import api.PreferencesRepository
import app.accountsettings.TextUtils2
import com.ralrolix.undo.core.models.requests.CompensateRequest
import domain.AppError
import domain.Result
import domain.UseCase

/**
 * Sends the chosen offsets for the current customer, then emits the
 * `offset_allocation` analytics event for each allocation.
 */
class CompensateUseCase(
    private val accountRepository: PreferencesRepository,
    private val remoteApi: CarbonService
) : UseCase<CompensateParams, Boolean>() {

    override suspend fun run(params: CompensateParams): Result<AppError, Boolean> = try {
        val token = accountRepository.getSessionToken() ?: ""
        val customerUuid = accountRepository.getCustomer().uuid ?: ""

        val compensateRequest = CompensateRequest(
            compensations = params.compensationList.map {
                CompensateRequest.Item(
                    customerUuid = customerUuid,
                    projectUuid = it.uuid,
                    kg = it.kg
                )
            }
        )

        val response = remoteApi.compensate(token, compensateRequest)

        val status = response.status
        val customer = accountRepository.getCustomer()
        // A customer whose authenticator flags itsme as true is tagged "itsme". Any other case,
        // including missing details, is tagged "manual".
        val loginType = if (customer.details?.authenticator?.itsme == true) "itsme" else "manual"
        params.compensationList.forEach {
            // One event per item, so duplicate items in the list produce duplicate events.
            trackOffsetAllocation(it.kg, it.name, loginType, TextUtils2.currentLanguage())
        }

        Result.Success(status)
    } catch (e: Exception) {
        // Exceptions from the repository, request or tracking all end up here and become a failure
        // result.
        Result.Failure(e.toAppError())
    }

    companion object {
        /** Fired once per allocation line. */
        private fun trackOffsetAllocation(
            kg: Double,
            itemName: String,
            loginType: String,
            language: String
        ) {
            Analytics.instance().logEvent("offset_allocation", AnalyticsEvent().apply {
                // The whole string is lowercased, so a project named Wind Farm gives "project wind
                // farm/allocation".
                put("screen_name", "project $itemName/allocation".lowercase())
                put("screen_language", language)
                put("screen_loginType", loginType)
                put("user_loginStatus", "logged in")
                // For Wind Farm with 2.5 kg this yields "project wind farm – 2.5 kg", with kg in
                // Double's default text form.
                put("project", "project $itemName – $kg kg".lowercase())
            }.params)
        }
    }
}
