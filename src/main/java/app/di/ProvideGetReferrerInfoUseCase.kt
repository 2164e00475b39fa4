/*
 * Koin factory function that creates a GetReferrerInfoUseCase around the scope's
 * PreferencesRepository; no parameters from the holder are used.
 */
package app.di

import api.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import referrer.GetReferrerInfoUseCase

internal object ProvideGetReferrerInfoUseCase :
    Function2<Scope, ParametersHolder, GetReferrerInfoUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetReferrerInfoUseCase {
        return GetReferrerInfoUseCase(scope.get<PreferencesRepository>())
    }
}
