package domain.firebase

import api.PreferencesRepository
import y4.AppError

class UpdateFirebaseTokenWithLocalValueUseCase constructor(
   private val localRepository: api.CustomerApi,
   private val remoteRepository: PreferencesRepository
) : y4.UseCase<y4.Params, y4.Result<AppError, Boolean>>() {

    override suspend fun run(params: y4.Params): y4.Result<AppError, Boolean> {

        return try {
            val newToken = remoteRepository.getSessionToken() ?: ""
            val oldToken = remoteRepository.getPasscode() ?: ""

            // Both values must be present; if either is missing or empty, nothing is sent and the
            // result is Success(false).
            if(oldToken.isEmpty() || newToken.isEmpty()) {
                y4.Result.Success(false)
            } else {
                val result = localRepository.validateToken(oldToken, newToken)
                // Success is true only when both status and response are true; any exception is
                // mapped to a Failure.
                y4.Result.Success(result.status && result.response)
            }
        } catch (exception: Exception) {
            exception.toAppError().let {
                y4.Result.Failure(it)
            }
        }
    }


}
