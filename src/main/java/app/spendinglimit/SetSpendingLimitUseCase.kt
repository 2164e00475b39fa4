/*
 * Sets a spending limit on a product by reading the session token, building a request from the
 * params and calling the subscription service. The response's status becomes a Success, and any
 * exception becomes a Failure.
 */
package app.spendinglimit

import api.PreferencesRepository
import api.SubscriptionService
import com.ralrolix.undo.core.models.requests.SetSpendingLimitRequest
import domain.AppError
import domain.Result
import domain.UseCase
import javax.inject.Inject

class SetSpendingLimitUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val subscriptionService: SubscriptionService
): UseCase<SetSpendingLimitParams, Boolean>() {

    override suspend fun run(params: SetSpendingLimitParams): Result<AppError, Boolean> {
        return try {
            // A missing token becomes an empty string instead of stopping early, so the request is
            // still sent.
            val accessToken = preferencesRepository.getSessionToken().orEmpty()
            val request = SetSpendingLimitRequest(productUuid = params.productUuid, limitUuid = params.limitUuid)
            val result = subscriptionService.setSpendingLimit(accessToken, request)
            // A false status is still a Success, so callers must check the Boolean value itself.
            Result.Success(result.status)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
