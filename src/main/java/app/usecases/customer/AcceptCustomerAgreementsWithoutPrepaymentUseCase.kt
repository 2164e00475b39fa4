/*
 * Sends the same three agreement choices as the prepayment variant to the plain agreements
 * endpoint and returns only Unit on success. A false status becomes an ApiError of unknown kind,
 * and exceptions become failures through toAppError.
 */
package app.usecases.customer

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import app.core.ErrorKind
import domain.Result
import domain.UseCase
import com.ralrolix.undo.core.models.requests.AcceptAgreementsRequest

class AcceptCustomerAgreementsWithoutPrepaymentUseCase(
    private val api: CustomerApi,
    private val dataSource: PreferencesRepository,
) : UseCase<AcceptCustomerAgreementsParams, Unit>() {

    override suspend fun run(params: AcceptCustomerAgreementsParams): Result<AppError, Unit> {
        return try {
            val passcode = dataSource.getSessionToken() ?: ""
            // The API expects each agreement flag as 1 or 0
            val request = AcceptAgreementsRequest(
                if (params.termsAndConditions) 1 else 0,
                if (params.privacyPolicy) 1 else 0,
                if (params.subscribeToNewsletter) 1 else 0,
            )
            // takeIf yields null when status is false, and the elvis operator then turns that null
            // into the failure.
            api.acceptAgreements(passcode, request)
                .takeIf { it.status }
                ?.let { Result.Success(Unit) }
                ?: Result.Failure(AppError.ApiError(ErrorKind.Unknown()))
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
