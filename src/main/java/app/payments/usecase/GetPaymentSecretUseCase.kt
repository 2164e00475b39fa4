/*
 * Returns the payment secret from the API response for the current session, or a failure if any
 * step throws.
 */
package app.payments.usecase

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class GetPaymentSecretUseCase(
    private val repository: CustomerApi,
    private val source: PreferencesRepository
) : UseCase<Params, String>() {

    override suspend fun run(params: Params): Result<AppError, String> {
        return try {
            // A missing token does not fail early, and the request is still made.
            val token = source.getSessionToken() ?: ""
            success(repository.getPaymentSecret(token).response)
        } catch (e: Exception) {
            failure(e.toAppError())
        }
    }
}
