/*
 * Places an order: it builds the request from the params and the stored customer's displayName,
 * then posts it with the session token. A blank returned uuid gives an ApiError failure before any
 * preference is written. On success it turns on auto-login, stores the uuid as the customer's
 * devices when a P_SIM was ordered, and returns the uuid.
 */
package app.orders

import api.AccountService
import api.PreferencesRepository
import app.mapping.toCreateOrderRequest
import com.ralrolix.undo.core.models.requests.CreateOrderRequest
import domain.AppError
import app.core.ErrorKind
import domain.Result
import domain.UseCase

class CreateOrderUseCase(
    private val orderRepository: AccountService,
    private val customerService: PreferencesRepository,
) : UseCase<CreateOrderParams, CreateOrderResult>() {

    override suspend fun run(params: CreateOrderParams): Result<AppError, CreateOrderResult> {
        return try {
            val passcode = customerService.getSessionToken()
            val customer = customerService.getCustomer()
            // The customer's displayName is passed as the address, and isAdditionalSim as terms.
            val requestBody = params.toCreateOrderRequest(
                address = customer.displayName,
                terms = params.isAdditionalSim
            )
            val response = orderRepository.createOrder(passcode.orEmpty(), requestBody)
            val orderUuid = response.response?.orderUuid.orEmpty()
            // This check runs before the preference writes, so a failed create leaves auto-login
            // and devices unchanged.
            if (orderUuid.isBlank()) {
                return Result.Failure(AppError.ApiError(ErrorKind.Unknown()))
            }
            customerService.setAutoLogin(true)
            val hasSim = requestBody.productList.any { it.type == CreateOrderRequest.EOrderProductSimType.P_SIM.type }
            // The list passed holds only this one order uuid.
            if (hasSim) customerService.setCustomerDevices(listOf(orderUuid))
            Result.Success(CreateOrderResult(orderUuid))
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
