/*
 * Builds an error callback that hands each AppError to the view model, with a retry that reruns
 * its invoicesUseCase.
 */
package app.payments

import androidx.lifecycle.viewModelScope
import domain.AppError

fun PaymentHistoryErrorHandler(viewModel: PaymentsViewModel): (AppError) -> Unit = { error ->
    viewModel.handleError(
        error = error,
        retryLoad = {
            viewModel.invoicesUseCase.run(
                viewModel.viewModelScope, null,
                InvoicePaymentResultHandler(viewModel)
            )
        }
    )
}
