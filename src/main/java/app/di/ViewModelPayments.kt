/*
 * Koin factory function that assembles a PaymentsViewModel from GetInvoiceListUseCase,
 * GetPaidInvoiceListUseCase and StartPayInvoiceUseCase, each resolved from the scope and passed in
 * that order; parameters are ignored.
 */
package app.di

import app.payments.PaymentsViewModel
import app.payments.usecase.GetInvoiceListUseCase
import app.payments.usecase.GetPaidInvoiceListUseCase
import app.payments.usecase.StartPayInvoiceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelPayments :
    Function2<Scope, ParametersHolder, PaymentsViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaymentsViewModel {
        return PaymentsViewModel(
                scope.get<GetInvoiceListUseCase>(),
                scope.get<GetPaidInvoiceListUseCase>(),
                scope.get<StartPayInvoiceUseCase>()
        )
    }
}
