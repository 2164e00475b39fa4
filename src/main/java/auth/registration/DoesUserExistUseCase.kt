package auth.registration

import api.AccountService
import domain.AppError
import domain.Result
import domain.UseCase

/**
 * Use case for check if a user login is already registered in the app.
 */
class DoesUserExistUseCase(
    private val authRepository: AccountService
) : UseCase<CheckRegistrationParams, Boolean>() {

    override suspend fun run(params: CheckRegistrationParams): Result<AppError, Boolean> {
        return try {
            val response = authRepository.doesUserExist(params.login)
            // A missing response value counts as "not registered".
            Result.Success(response.response ?: false)
        } catch (e: Exception) {
            // Any exception becomes a Failure instead of reaching the caller.
            Result.Failure(e.toAppError())
        }
    }
}
