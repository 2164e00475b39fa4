/*
 * Returns every addon from the account service. A response whose status is false becomes an empty
 * Success rather than a Failure, so only a thrown exception yields a Failure result.
 */
package app.domain.addons

import api.AccountService
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase
import com.ralrolix.undo.core.models.responses.AddonsResponse

class GetAllAddonsUseCase(
    private val addonsRepository: AccountService,
) : UseCase<Params, List<AddonsResponse.Addon>>() {
    override suspend fun run(params: Params): Result<AppError, List<AddonsResponse.Addon>> = try {
        val addons = addonsRepository.getAddons()
        if (addons.status) {
            Result.Success(addons.response)
        } else {
            Result.Success(emptyList())
        }
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
