/*
 * Sends an email-confirmation token to the account service and returns the response status as a
 * Result, turning any thrown exception into a Failure.
 */
package app.confirmemail

import api.AccountService
import domain.AppError
import domain.Result
import domain.UseCase

class ConfirmEmailUseCase(
    private val repository: AccountService
) : UseCase<ConfirmEmailParams, Boolean>() {

    override suspend fun run(params: ConfirmEmailParams): Result<AppError, Boolean> {
        return try {
            // A null token is sent as an empty string instead of skipping the call.
            val response = repository.confirmEmail(params.token ?: "")
            Result.Success(response.status)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
