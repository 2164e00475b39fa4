/*
 * Builds a PortInViewModel from caller-supplied PortInParameters and a GetPortInOperatorsUseCase
 * resolved from the Koin scope.
 */
package app.di

import app.portin.PortInParameters
import app.portin.PortInViewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import portin.GetPortInOperatorsUseCase

object SessionViewModelFactory : (Scope, ParametersHolder) -> PortInViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PortInViewModel {
        // Both arguments are positional. The parameters are found by type and must be present,
        // otherwise DefinitionParameterException stops creation before the use case is resolved.
        return PortInViewModel(
            params.getOrNull<PortInParameters>(PortInParameters::class)
                ?: throw DefinitionParameterException("No value found for type '${PortInParameters::class.getFullName()}'"),
            scope.get<GetPortInOperatorsUseCase>(),
        )
    }
}
