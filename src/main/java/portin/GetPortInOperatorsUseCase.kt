/*
 * Reads the session token from the preferences gateway, fetches the port-in operator names with
 * it, and wraps the outcome in a Result, so callers get a Failure instead of an exception.
 */
package portin

import api.AccountService
import api.PreferencesRepository
import com.ralrolix.undo.core.models.responses.PortInOperatorsResponse
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class GetPortInOperatorsUseCase(
    private val repository: AccountService,
    private val gateway: PreferencesRepository
) : UseCase<Params, List<String>>() {

    override suspend fun run(params: Params): Result<AppError, List<String>> {
        return try {
            val passcode = gateway.getSessionToken() ?: ""

            val result: PortInOperatorsResponse =
                repository.fetchPortInOperators(passcode)

            // A response without operators yields an empty list.
            Result.Success(
                result.operators ?: emptyList()
            )

        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
