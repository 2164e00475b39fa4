/*
 * Maps the stored customer and the given params into a business update request. It sends the
 * request with the session token and returns the response status as success. Any exception becomes
 * a failure result.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import app.mapping.toChangeBusinessRequest
import domain.AppError
import domain.Result
import domain.UseCase

class UpdateBusinessCustomerUseCase(
    private val api: CustomerApi,
    private val service: PreferencesRepository,
) : UseCase<UpdateBusinessCustomerParams, Boolean>() {

    override suspend fun run(params: UpdateBusinessCustomerParams): Result<AppError, Boolean> {
        return try {
            // If no token is stored, an empty string is sent instead.
            val sessionToken = service.getSessionToken() ?: ""
            val customer = service.getCustomer()
            val request = customer.toChangeBusinessRequest(params)
            val response = api.updateBusinessCustomer(sessionToken, request)
            Result.Success(response.status)
        } catch (exception: Exception) {
            Result.Failure(exception.toAppError())
        }
    }
}
