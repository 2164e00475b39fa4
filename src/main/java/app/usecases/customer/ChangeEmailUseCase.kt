/*
 * Sends an email change request authorised by the stored session token and returns the response
 * status as the success value.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase
import com.ralrolix.undo.core.models.requests.ChangeEmailRequest

class ChangeEmailUseCase(
    private val api: CustomerApi,
    private val dataSource: PreferencesRepository,
) : UseCase<ChangeEmailParams, Boolean>() {

    override suspend fun run(params: ChangeEmailParams): Result<AppError, Boolean> {
        return try {
            val passcode = dataSource.getSessionToken() ?: ""
            val request = ChangeEmailRequest(
                params.email,
                params.noSendEmail,
            )
            val response = api.changeEmail(passcode, request)
            // A false status still arrives as Success(false), so callers must check the Boolean;
            // only thrown exceptions become failures.
            Result.Success(response.status)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
