/*
 * Fetches the paid invoices with the stored session token and maps them into a timeline list
 * wrapped in a Result.
 */
package app.payments.usecase

import app.mapping.toInvoiceTimeline
import app.invoices.InvoiceListItem
import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class GetPaidInvoiceListUseCase(
    private val repository: CustomerApi,
    private val source: PreferencesRepository
) : UseCase<Params, List<InvoiceListItem>>() {

    override suspend fun run(params: Params): Result<AppError, List<InvoiceListItem>> {
        return try {
            val token = source.getSessionToken() ?: ""
            success(
                repository.getPaidInvoiceList(token).toInvoiceTimeline()
            )
        } catch (e: Exception) {
            // Any exception from the token read, the request or the mapping becomes a failure
            // instead of reaching the caller.
            failure(e.toAppError())
        }
    }
}
