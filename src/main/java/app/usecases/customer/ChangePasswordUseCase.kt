/*
 * Changes the customer's password by reading the stored session token and sending it, together
 * with the old and new passwords, to the customer API. The server's answer, or any thrown
 * exception, is wrapped in a Result.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase
import com.ralrolix.undo.core.models.requests.ChangePasswordRequest

class ChangePasswordUseCase(private val api: CustomerApi, private val repository: PreferencesRepository) : UseCase<ChangePasswordParams, Boolean>() {

    override suspend fun run(params: ChangePasswordParams): Result<AppError, Boolean> =
        try {
            val passcode = repository.getSessionToken().orEmpty()
            
            val request = ChangePasswordRequest(
                oldPassword = params.oldPassword,
                newPassword = params.newPassword
            )
            
            val response = api.changePassword(passcode, request)
            
            // The response's own response field becomes the Boolean result as it is.
            Result.Success(response.response)
            
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
}
