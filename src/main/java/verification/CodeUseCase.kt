/*
 * Runs one phone-login start request and folds every outcome into a Result: a true status becomes
 * Success(true), a false status a CodeRequestRejected API error, and any thrown exception the
 * error toAppError builds.
 */
package verification

import api.AccountService
import app.core.ErrorKind
import com.ralrolix.undo.core.models.requests.LoginByPhoneStartRequest
import domain.AppError
import domain.Result
import domain.UseCase

/**
 * Asks the server to send a sign-in code to the phone number; a refusal becomes
 * ErrorKind.CodeRequestRejected.
 */
class CodeUseCase(
    private val accountService: AccountService
) : UseCase<CodeRequestParams, Boolean>() {

    /**
     * Success only ever carries true, and a refusal arrives as a Failure, so callers branch on the
     * Result and not on the Boolean.
     */
    override suspend fun run(params: CodeRequestParams): Result<AppError, Boolean> = try {
        val response = accountService.loginByPhoneStart(LoginByPhoneStartRequest(params.phoneNumber))
        if (response.status) Result.Success(true)
        else Result.Failure(AppError.ApiError(ErrorKind.CodeRequestRejected()))
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
