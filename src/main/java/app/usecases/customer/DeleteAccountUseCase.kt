/*
 * Deletes the customer's account through the customer API using the stored session token. It logs
 * out locally only when the server reports success and turns every other outcome into a failure
 * Result.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import app.core.ErrorKind
import usecase.Params
import domain.Result
import domain.UseCase

class DeleteAccountUseCase(private val api: CustomerApi, private val repository: PreferencesRepository) : UseCase<Params?, Unit>() {

    override suspend fun run(params: Params?): Result<AppError, Unit> =
        try {
            val passcode = repository.getSessionToken().orEmpty()

            val response = api.deleteAccount(passcode)

            if (response.status) {
                // Reset carbon status on successful account deletion
                repository.logout()
                Result.Success(Unit)
            } else {
                // A false status leaves the local session in place and reports
                // AccountDeletionFailed.
                Result.Failure(AppError.ApiError(ErrorKind.AccountDeletionFailed()))
            }
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
}
