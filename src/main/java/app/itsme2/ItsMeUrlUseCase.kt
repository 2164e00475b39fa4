package app.itsme2

import api.AccountService
import app.domain.common.AppError
import app.domain.common.ErrorKind
import app.domain.common.Params
import app.domain.common.Result
import app.domain.common.UseCase

/**
 * Gets the ItsMe URL.
 */
class ItsMeUrlUseCase(private val authRepository: AccountService) : UseCase<Params, String>() {
    override suspend fun run(params: Params): Result<AppError, String> {
        return try {
            val itsMe = authRepository.getItsMeUrl()

            // On success the response is the URL; on failure it is used as the error message.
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
            // Exceptions are turned into a Failure, so callers never see them thrown.
            Result.Failure(exception.toAppError())
        }
    }
}
