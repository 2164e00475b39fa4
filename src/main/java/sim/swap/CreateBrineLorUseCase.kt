/*
 * Sends a create request to the subscription service with the stored session token and the chosen
 * SIM type. It returns success only when the response has a body and a true status, and it turns
 * any thrown exception into a Failure.
 */
package sim.swap

import api.PreferencesRepository
import api.SubscriptionService
import com.ralrolix.undo.core.models.requests.CreateOrderRequest
import com.ralrolix.undo.core.models.requests.BrineLorRequest
import domain.AppError
import domain.Result
import domain.UseCase

class CreateBrineLorUseCase(
    private val orderApi: PreferencesRepository,
    private val brineLorApi: SubscriptionService
) : UseCase<CreateBrineLorParams, Boolean>() {
    override suspend fun run(params: CreateBrineLorParams): Result<AppError, Boolean> {
        return try {
            // A missing token is sent as an empty string rather than ending the call early.
            val passcode = orderApi.getSessionToken() ?: ""
            val simType = if (params.isESim) CreateOrderRequest.EOrderProductSimType.E_SIM
            else CreateOrderRequest.EOrderProductSimType.P_SIM
            val brineLorResponse = brineLorApi.createBrineLor(
                passcode, BrineLorRequest(
                    customerProductUuid = params.customerProductUuid,
                    type = simType.type,
                    reason = params.reason
                )
            )
            // Example: a true status with a null response gives Success(false), not Failure.
            Result.Success(brineLorResponse.response != null && brineLorResponse.status)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
