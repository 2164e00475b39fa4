/*
 * Koin factory that builds a new AddonsPresenter from the scope on every call and never reads the
 * parameters holder.
 */
package app.di

import addons.AddonsPresenter
import app.domain.addons.AddAddonListUseCase
import app.usecases.customer.GetCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The buy add-ons screen: the customer (for the SIM the add-ons go to) and the add-on list call.
 */
object AddonsPresenterDefinition : (Scope, ParametersHolder) -> AddonsPresenter {
    /**
     * Named arguments tie each use case to its constructor slot, so reordering the presenter's
     * parameters cannot swap them.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AddonsPresenter =
        AddonsPresenter(
            customerRepository = scope.get<GetCustomerUseCase>(),
            addonsUseCase = scope.get<AddAddonListUseCase>(),
        )
}
