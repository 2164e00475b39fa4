/*
 * Single definition that builds SendAnalyticsScreenEventUseCase from the unqualified
 * PreferencesRepository. Nothing passed at injection time is used.
 */
package app.di

import api.PreferencesRepository
import app.usecases.common.SendAnalyticsScreenEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleDependencyDefinitionB = object : Function2<Scope, ParametersHolder, SendAnalyticsScreenEventUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): SendAnalyticsScreenEventUseCase {
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        return SendAnalyticsScreenEventUseCase(preferencesRepository)
    }
}
