/*
 * Starts paying an invoice by sending the login from the params with the session token, then
 * returns the client secret from the response's invoice intent.
 */
package app.payments.usecase

import com.ralrolix.undo.core.models.requests.StartPayInvoiceRequest
import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.LoginRequest2
import domain.Result
import domain.UseCase

class StartPayInvoiceUseCase(
    private val repository: CustomerApi,
    private val source: PreferencesRepository
) : UseCase<LoginRequest2, String>() {

    override suspend fun run(params: LoginRequest2): Result<AppError, String> {
        return try {
            val token = source.getSessionToken() ?: ""
            success(
                repository.startPayInvoice(
                    token,
                    StartPayInvoiceRequest(params.login)
                ).response.invoiceIntent.clientSecret
            )
        } catch (e: Exception) {
            // Exceptions from the request or from reading the response become failures.
            failure(e.toAppError())
        }
    }
}
