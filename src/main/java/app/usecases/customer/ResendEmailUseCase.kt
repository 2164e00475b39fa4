/*
 * Asks the customer API to resend an email using the stored session token, and returns the
 * response's status flag as the result.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class ResendEmailUseCase(
    private val api: CustomerApi,
    private val customerRepository: PreferencesRepository,
) : UseCase<Params, Boolean>() {

    override suspend fun run(params: Params): Result<AppError, Boolean> {
        return try {
            // A missing token becomes an empty string, so the call is still made.
            val passcode = customerRepository.getSessionToken().orEmpty()
            val response = api.resendEmail(passcode)
            Result.Success(response.status)
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }
}
