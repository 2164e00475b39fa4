/*
 * Returns the order products from the login response fetched with the stored session token, or a
 * Failure converted from any thrown exception.
 */
package app.simcards

import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.responses.LoginResponse
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class GetOrderProductsUseCase(
    private val service: CustomerApi,
    private val repository: PreferencesRepository
) : UseCase<Params, List<LoginResponse.OrderProduct>>() {

    override suspend fun run(params: Params): Result<AppError, List<LoginResponse.OrderProduct>> {
        return try {
            val token = repository.getSessionToken().orEmpty()

            val response = service.login(token)
            // A missing response or product list yields an empty list rather than a failure.
            val orderProducts = response.response?.orderProduct.orEmpty()

            Result.Success(orderProducts)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
