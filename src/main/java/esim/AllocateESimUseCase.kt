/*
 * Allocates an eSIM for the login in the parameters, using the stored session token, and returns
 * the QR code as a success; any exception thrown becomes a failure via toAppError.
 */
package esim

import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.AllocateESimRequest
import domain.AppError
import domain.LoginRequest2
import domain.Result
import domain.UseCase

class AllocateESimUseCase(
    private val eSimApi: CustomerApi,
    private val tokenProvider: PreferencesRepository
) : UseCase<LoginRequest2, String>() {
    override suspend fun run(params: LoginRequest2) = try {
        val authToken = tokenProvider.getSessionToken() ?: ""
        // A response without a QR code still counts as success, with an empty string.
        Result.Success(eSimApi.allocateESim(authToken, AllocateESimRequest(params.login)).response.qrCode ?: "")
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
