package domain.firebase

import api.PreferencesRepository
import y4.AppError

class ChangeFirebaseTokenUseCase constructor(
    private val localRepository: api.CustomerApi,
    private val remoteRepository: PreferencesRepository
) : y4.UseCase<y4.LoginRequest2, y4.Result<AppError, Boolean>>() {

    override suspend fun run(params: y4.LoginRequest2): y4.Result<AppError, Boolean> {

        return try {
            val newToken = params.login

            // The new token is saved first, so it is kept even when no stored passcode exists and
            // the method returns false.
            remoteRepository.saveLogin(newToken)

            val oldToken = remoteRepository.getPasscode() ?: ""

            if(oldToken.isEmpty()) {
                y4.Result.Success(false)
            } else {
                val result = localRepository.validateToken(oldToken, newToken)
                // Success is true only when the call succeeded and its response was true;
                // exceptions become a Failure instead of being thrown.
                y4.Result.Success(result.status && result.response)
            }
        } catch (exception: Exception) {
            exception.toAppError().let {
                y4.Result.Failure(it)
            }
        }
    }
}
