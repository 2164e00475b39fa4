/*
 * Sends the refurbished flag to the customer API as 1 or 0, together with the stored session
 * token. It wraps the response's value in a success result and turns any thrown exception into a
 * failure.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.UpdateDeviceSettingsRequest
import domain.AppError
import domain.Result
import domain.UseCase

class SetRefurbishedStateUseCase(
    private val api: CustomerApi,
    private val service: PreferencesRepository,
) : UseCase<SetRefurbishedStateParams, Boolean>() {

    override suspend fun run(params: SetRefurbishedStateParams): Result<AppError, Boolean> {
        return try {
            // If no token is stored, an empty string is sent instead.
            val sessionToken: String = service.getSessionToken() ?: ""
            val deviceSettingsRequest = UpdateDeviceSettingsRequest(if (params.isRefurbished) 1 else 0)
            val response = api.updateDeviceSettings(sessionToken, deviceSettingsRequest)
            Result.Success(response.response)
        } catch (exception: Exception) {
            Result.Failure(exception.toAppError())
        }
    }
}
