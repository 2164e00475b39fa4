/*
 * Sends the customer's acceptance of terms, privacy policy and newsletter subscription to the
 * prepayment agreements endpoint, authorised by the stored session token, and returns the client
 * secret from the reply. A false status becomes an ApiError of unknown kind, and any thrown
 * exception is turned into a failure by toAppError, so callers receive only a Result.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import app.core.ErrorKind
import domain.Result
import domain.UseCase
import com.ralrolix.undo.core.models.requests.AcceptAgreementsRequest

class AcceptCustomerAgreementsWithPrepaymentUseCase(
    private val api: CustomerApi,
    private val dataSource: PreferencesRepository,
) : UseCase<AcceptCustomerAgreementsParams, AcceptCustomerAgreementsResult>() {

    override suspend fun run(params: AcceptCustomerAgreementsParams): Result<AppError, AcceptCustomerAgreementsResult> {
        return try {
            val passcode = dataSource.getSessionToken() ?: ""
            // The API expects each agreement flag as 1 or 0
            val request = AcceptAgreementsRequest(
                if (params.termsAndConditions) 1 else 0,
                if (params.privacyPolicy) 1 else 0,
                if (params.subscribeToNewsletter) 1 else 0,
            )
            val response = api.acceptAgreementsWithPrepayment(passcode, request)
            if (response.status) {
                // When the reply has no response body, the client secret is null but the call
                // still counts as a success.
                Result.Success(AcceptCustomerAgreementsResult(clientSecret = response.response?.clientSecret))
            } else {
                Result.Failure(AppError.ApiError(ErrorKind.Unknown()))
            }
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
