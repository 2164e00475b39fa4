/*
 * Builds a change request from the stored customer and the given params, sends it with the session
 * token, and returns the response status.
 */
package app.usecases.customer

import app.mapping.toChangeCustomerRequest
import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

class UpdateCustomerUseCase(
    private val api: CustomerApi,
    private val dataSource: PreferencesRepository,
) : UseCase<UpdateCustomerParams, Boolean>() {

    override suspend fun run(params: UpdateCustomerParams): Result<AppError, Boolean> {
        return try {
            val passcode = dataSource.getSessionToken() ?: ""
            // An exception thrown while reading the token or the customer is caught in the same
            // way as an API error.
            val customer = dataSource.getCustomer()
            val request = customer.toChangeCustomerRequest(params)
            val response = api.updateCustomer(passcode, request)
            // A false status is returned as Success(false), not as a failure.
            Result.Success(response.status)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
