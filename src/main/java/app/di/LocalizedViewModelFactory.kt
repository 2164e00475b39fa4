/*
 * Builds a BrineLorTypeViewModel for Koin from a single use case resolved in the scope.
 */
package app.di

import app.domain.devices.GetESimDevicesUseCase
import app.brinelor.type.BrineLorTypeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalizedViewModelFactory : (Scope, ParametersHolder) -> BrineLorTypeViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): BrineLorTypeViewModel {
        // GetESimDevicesUseCase is passed as the repository argument.
        return BrineLorTypeViewModel(repository = p1.get<GetESimDevicesUseCase>())
    }


}
