/*
 * Single definition that wraps the unqualified PreferencesRepository in a
 * GetStoredCompensationByProjectUseCase. Parameters supplied at injection are ignored.
 */
package app.di

import api.PreferencesRepository
import app.portfolio3.GetStoredCompensationByProjectUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleWrapperDefinition = object : Function2<Scope, ParametersHolder, GetStoredCompensationByProjectUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): GetStoredCompensationByProjectUseCase {
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        return GetStoredCompensationByProjectUseCase(preferencesRepository)
    }
}
