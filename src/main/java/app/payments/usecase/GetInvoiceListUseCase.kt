/*
 * Loads the invoice list and the customer profile with the stored session token, then maps the
 * invoices to entries whose payment flag depends on the profile's payment method.
 */
package app.payments.usecase

import app.mapping.toInvoiceItems
import com.ralrolix.undo.core.models.responses.common.PaymentMethod
import app.invoices.PaymentEntry
import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class GetInvoiceListUseCase(
    private val repository: CustomerApi,
    private val source: PreferencesRepository
) : UseCase<Params, List<PaymentEntry>>() {

    override suspend fun run(params: Params): Result<AppError, List<PaymentEntry>> {
        return try {
            val token = source.getSessionToken() ?: ""
            val invoices = repository.getInvoiceList(token)
            val profile = repository.login(token)
            // False whenever any link in the safe-call chain is null, so a missing profile turns
            // payment off instead of throwing.
            val paymentEnabled = profile.response?.customer?.details?.payment?.method == PaymentMethod.WTRANSFER

            success(invoices.toInvoiceItems(paymentEnabled))
        } catch (e: Exception) {
            failure(e.toAppError())
        }
    }
}
