/*
 * Koin factory function that builds an EditNetworkServicesViewModel from the
 * ChangeNetworkServiceUseCase in the scope, which must therefore be registered; passed parameters
 * are ignored.
 */
package app.di

import app.domain.networkservices.ChangeNetworkServiceUseCase
import app.networkservices.EditNetworkServicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelEditNetworkServices :
    Function2<Scope, ParametersHolder, EditNetworkServicesViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): EditNetworkServicesViewModel {
        return EditNetworkServicesViewModel(scope.get<ChangeNetworkServiceUseCase>())
    }
}
