/*
 * Koin factory function that creates a SetReferrerInfoUseCase around the scope's
 * PreferencesRepository; nothing is taken from the ParametersHolder.
 */
package app.di

import api.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import referrer.SetReferrerInfoUseCase

internal object ProvideSetReferrerInfoUseCase :
    Function2<Scope, ParametersHolder, SetReferrerInfoUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SetReferrerInfoUseCase {
        return SetReferrerInfoUseCase(scope.get<PreferencesRepository>())
    }
}
