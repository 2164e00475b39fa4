/*
 * Answers from the locally stored customer product without any network call, so it reflects
 * whichever product was last stored.
 */
package app.portfolio3

import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

/** Reads the compensation for a project from the stored customer product. */
class GetStoredCompensationByProjectUseCase(
    private val accountRepository: PreferencesRepository
) : UseCase<GetCompensationParams, Double?>() {

    override suspend fun run(params: GetCompensationParams): Result<AppError, Double?> {
        val compensationByProject = accountRepository.getCustomerProductInfo()
            ?.greenDetails?.compensationDetails
        // A missing stored product or project entry gives a successful null rather than a failure.
        return Result.Success(compensationByProject?.get(params.projectUuid))
    }
}
