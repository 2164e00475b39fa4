/*
 * Sends one network service change for a product along with the stored session token, and reports
 * whether the backend accepted it. The Success value is true only when both the response flag and
 * the status flag are true.
 */
package app.domain.networkservices

import api.PreferencesRepository
import api.SubscriptionService
import com.ralrolix.undo.core.models.requests.ChangeNetworkServiceRequest
import domain.AppError
import domain.Result
import domain.UseCase

class ChangeNetworkServiceUseCase(
    private val api: PreferencesRepository,
    private val repository: SubscriptionService
) : UseCase<ChangeNetworkServiceParams?, Boolean>() {

    override suspend fun run(params: ChangeNetworkServiceParams?): Result<AppError, Boolean> {
        return try {
            val passCode = api.getSessionToken() ?: ""

            val changeNetworkServiceRequest =
                ChangeNetworkServiceRequest(params!!.productUuid, params.networkServiceName, params.isChecked)
            val response = repository.changeNetworkService(passCode, changeNetworkServiceRequest)

            Result.Success(response.response && response.status)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
