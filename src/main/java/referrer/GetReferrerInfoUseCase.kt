package referrer

import api.PreferencesRepository
import usecase.Params
import usecase.Result
import usecase.UseCase

class GetReferrerInfoUseCase(
    private val repository: PreferencesRepository,
) : UseCase<Params, Boolean>() {
    override suspend fun run(params: Params): Result<Boolean> {
        return try {
            // Succeeds with the repository's login state; any exception becomes a Failure instead
            // of propagating.
            Result.Success(repository.isLoggedIn())
        } catch (ex: Exception) {
            Result.Failure(ex.toError())
        }
    }
}
