/*
 * Builds the carbon status, stores it in preferences and returns it as a Result. With fetchRemote
 * it logs in with the stored session token and maps the remote customer through
 * buildAccountSummary. Otherwise it uses the stored status and goes remote only when none is
 * stored. Even a stored status is written back.
 */
package undo.domain.carbon

import api.CustomerApi
import api.PreferencesRepository
import app.mapping.buildAccountSummary
import domain.AppError
import domain.Result
import domain.UseCase

class GetCarbonStatusUseCase(
    private val remoteSource: CustomerApi,
    private val repository: PreferencesRepository,
) : UseCase<CarbonStatusParams, CarbonStatus>() {

    override suspend fun run(params: CarbonStatusParams): Result<AppError, CarbonStatus> {
        return runCatching {
            // The flag is read once, before branching, and both remote paths pass it to
            // buildAccountSummary as its second argument.
            val isCarbonEnabled = repository.isBiometryEnabled()
            var carbonStatus = if (params.fetchRemote) {
                val passcode = repository.getSessionToken() ?: ""
                val remoteCustomer = remoteSource.login(passcode).response
                remoteCustomer?.let { buildAccountSummary(it, isCarbonEnabled) }
            } else {
                repository.getCarbonStatus() ?: run {
                    // Fallback, fetch from server if not available locally
                    val passcode = repository.getSessionToken() ?: ""
                    val remoteCustomer = remoteSource.login(passcode).response
                    remoteCustomer?.let { buildAccountSummary(it, isCarbonEnabled) }
                }
            }
            if (carbonStatus == null) {
                // A null remote response with no stored status ends up here, so setCarbonStatus
                // always receives a non-null value.
                carbonStatus = CarbonStatus(null, 0.0, 0.0, 0.0, 0.0, true, false, false, false)
            }
            repository.setCarbonStatus(carbonStatus)
            carbonStatus
        }.fold(
            onSuccess = { status ->
                Result.Success(status)
            },
            onFailure = { throwable ->
                // Only exceptions are turned into a failure result
                if (throwable !is Exception) throw throwable
                Result.Failure(throwable.toAppError())
            },
        )
    }
}
