/*
 * Koin factory function that returns a SetAvailableVersionUseCase wrapping the
 * PreferencesRepository found in the scope; any parameters in the holder go unused.
 */
package app.di

import api.PreferencesRepository
import app.domain.version.SetAvailableVersionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideSetAvailableVersionUseCase :
    Function2<Scope, ParametersHolder, SetAvailableVersionUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SetAvailableVersionUseCase {
        return SetAvailableVersionUseCase(scope.get<PreferencesRepository>())
    }
}
