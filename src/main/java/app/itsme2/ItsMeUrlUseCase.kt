/*
 * Fetches the ItsMe URL and wraps it in a Result: Success with the response when status is true,
 * otherwise an ApiError carrying the status and code. Thrown exceptions are mapped with
 * toAppError.
 */
package app.itsme2

import api.AccountService
import domain.AppError
import app.core.ErrorKind
import usecase.Params
import domain.Result
import domain.UseCase

/**
 * Gets the ItsMe URL.
 */
class ItsMeUrlUseCase(private val authRepository: AccountService) : UseCase<Params, String>() {
    override suspend fun run(params: Params): Result<AppError, String> {
        return try {
            val itsMe = authRepository.getItsMeUrl()

            if (itsMe.status)
                Result.Success(itsMe.response)
            else
                Result.Failure(
                    AppError.ApiError(
                        ErrorKind.Response(
                            status = itsMe.status,
                            code = itsMe.code,
                            message = itsMe.response
                        )
                    )
                )
        } catch (exception: Exception) {
            Result.Failure(exception.toAppError())
        }
    }
}
