/*
 * Sends the push-notification setting with the stored session token and returns the Boolean from
 * the response body as the result.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase
import com.ralrolix.undo.core.models.requests.ChangeHasPushEnabled

class ChangeHasPushEnabledUseCase(
    private val api: CustomerApi,
    private val dataSource: PreferencesRepository,
) : UseCase<ChangeHasPushEnabledParams, Boolean>() {

    override suspend fun run(params: ChangeHasPushEnabledParams): Result<AppError, Boolean> {
        return try {
            val passcode = dataSource.getSessionToken() ?: ""
            val request = ChangeHasPushEnabled(params.hasPushEnabled)
            val response = api.changeHasPushEnabled(passcode, request)
            // The result comes from the response field, not from status, so the status flag is not
            // checked here.
            Result.Success(response.response)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
