/*
 * Stores params.login through setFirebaseToken, then checks it with validateToken against the
 * session token. Success is true only when status and response are both true. A missing session
 * token gives false without the call, although the new token stays stored. Exceptions become
 * Failure via toAppError.
 */
package domain.firebase

import api.PreferencesRepository
import domain.AppError

class ChangeFirebaseTokenUseCase constructor(
    private val localRepository: api.CustomerApi,
    private val remoteRepository: PreferencesRepository
) : domain.UseCase<domain.LoginRequest2, Boolean>() {

    override suspend fun run(params: domain.LoginRequest2): domain.Result<AppError, Boolean> {

        return try {
            val newToken = params.login

            remoteRepository.setFirebaseToken(newToken)

            val oldToken = remoteRepository.getSessionToken() ?: ""

            if(oldToken.isEmpty()) {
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
