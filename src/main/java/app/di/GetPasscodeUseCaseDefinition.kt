/*
 * Provides Koin with a GetPasscodeUseCase backed by PreferencesRepository, which is resolved from
 * the requesting scope every time this runs.
 */
package app.di

import api.PreferencesRepository
import app.passcode2.GetPasscodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetPasscodeUseCaseDefinition : (Scope, ParametersHolder) -> GetPasscodeUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): GetPasscodeUseCase =
        GetPasscodeUseCase(module.get<PreferencesRepository>())
}
