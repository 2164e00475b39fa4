/*
 * Sends one request that adds a list of options to a customer product, authenticated by the stored
 * session token, and returns the response status as a Boolean. Any exception becomes a Failure via
 * toAppError instead of propagating.
 */
package app.domain.addons

import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.AddAddonListRequest
import domain.AppError
import domain.Result
import domain.UseCase

class AddAddonListUseCase(
    private val api: CustomerApi,
    private val store: PreferencesRepository
) : UseCase<AddAddonListParams, Boolean>() {
    override suspend fun run(params: AddAddonListParams): Result<AppError, Boolean> {
        return try {
            // A missing token becomes an empty string and the request is still sent.
            val passcode = store.getSessionToken().orEmpty()
            val request = AddAddonListRequest(params.customerProductUuid, params.optionUuids)
            Result.Success(api.addAddonList(passcode, request).status)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
