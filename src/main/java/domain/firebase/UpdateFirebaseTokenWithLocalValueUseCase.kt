/*
 * Reads the Firebase token and the session token from remoteRepository and, when both are
 * non-empty, sends them to validateToken; nothing is written. Null counts as empty, so if either
 * is missing the result is Success(false) with no call. Success is true only when status and
 * response are both true, and exceptions become Failure via toAppError.
 */
package domain.firebase

import api.PreferencesRepository
import domain.AppError

class UpdateFirebaseTokenWithLocalValueUseCase constructor(
   private val localRepository: api.CustomerApi,
   private val remoteRepository: PreferencesRepository
) : domain.UseCase<usecase.Params, Boolean>() {

    override suspend fun run(params: usecase.Params): domain.Result<AppError, Boolean> {

        return try {
            val newToken = remoteRepository.getFirebaseToken() ?: ""
            val oldToken = remoteRepository.getSessionToken() ?: ""

            if(oldToken.isEmpty() || newToken.isEmpty()) {
                domain.Result.Success(false)
            } else {
                val result = localRepository.validateToken(oldToken, newToken)
                domain.Result.Success(result.status && result.response)
            }
        } catch (exception: Exception) {
            exception.toAppError().let {
                domain.Result.Failure(it)
            }
        }
    }


}
