/*
 * Requests a password reset for an e-mail address and wraps the outcome. The response status
 * becomes Success, and any exception, including one thrown while reading the stored customer,
 * becomes Failure through toAppError.
 */
package usecase

import api.AccountService
import api.PreferencesRepository
import domain.AppError
import domain.LoginRequest2
import domain.Result
import domain.UseCase

class ResetPasswordUseCase(
    private val resetService: AccountService,
    private val customerRepository: PreferencesRepository
) : UseCase<LoginRequest2, Boolean>() {

    override suspend fun run(request: LoginRequest2): Result<AppError, Boolean> {
        return try {
            // Without an e-mail in the request, fall back to the stored customer's one
            val email = request.login.ifEmpty {
                val stored = customerRepository.getCustomer()
                // If the stored customer has no details or e-mail, the fallback is an empty
                // string, and that is still sent to requestPasswordReset.
                stored.details?.email?.value.orEmpty()
            }
            val resetResponse = resetService.requestPasswordReset(email)
            Result.Success(resetResponse.status)
        } catch (error: Exception) {
            Result.Failure(error.toAppError())
        }
    }
}
