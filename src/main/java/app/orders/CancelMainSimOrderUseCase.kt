/*
 * Cancels the order that holds the customer's main SIM. It reads the stored session token and
 * calls login with it to fetch the customer. It then picks the order product whose uuid equals the
 * main msisdn uuid and sends a cancel request for that product's order uuid. Any exception becomes
 * a Failure.
 */
package app.orders

import api.AccountService
import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.CancelOrderRequest
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class CancelMainSimOrderUseCase(
    private val accountRepository: CustomerApi,
    private val orderRepository: AccountService,
    private val customerService: PreferencesRepository,
) : UseCase<Params, Boolean>() {

    override suspend fun run(params: Params): Result<AppError, Boolean> {
        return try {
            val passcode = customerService.getSessionToken()
            val response = accountRepository.login(passcode.orEmpty())
            val customer = response.response
            val mainSimUuid = customer?.customer?.details?.msisdn?.uuid.orEmpty()
            val product = customer?.orderProduct?.firstOrNull { it.uuid == mainSimUuid }
            // If no product matches or a field is null, the cancel request is still sent with an
            // empty order uuid.
            val orderUuid = product?.orderUuid.orEmpty()
            val request = CancelOrderRequest(orderUuid = orderUuid)
            val cancelResponse = orderRepository.cancelOrder(passcode.orEmpty(), request)
            // A false status is still returned as a Success.
            Result.Success(cancelResponse.status)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
