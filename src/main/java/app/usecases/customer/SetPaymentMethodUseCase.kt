/*
 * Changes the customer's payment method through the API using the stored session token, and turns
 * the reply into success or an HTTP-kind failure.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.ChangePaymentMethodRequest
import domain.AppError
import domain.Result
import domain.UseCase
import app.core.ErrorKind

class SetPaymentMethodUseCase(
    private val api: CustomerApi,
    private val customerRepository: PreferencesRepository,
) : UseCase<SetPaymentMethodParams, Unit>() {

    override suspend fun run(params: SetPaymentMethodParams): Result<AppError, Unit> {
        return try {
            val passcode = customerRepository.getSessionToken().orEmpty()
            // Only the numeric typeId travels in the request; for example, DDEBIT sends 1.
            val request = ChangePaymentMethodRequest(params.type.typeId)
            val response = api.changePaymentMethod(passcode, request)
            // Both flags must be true, so a reply with status true but response false still fails
            // and carries the reply's code.
            if (response.status && response.response)
                Result.Success(Unit)
            else
                Result.Failure(
                    AppError.ApiError(ErrorKind.Http(response.code, "", false))
                )

        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }
}
