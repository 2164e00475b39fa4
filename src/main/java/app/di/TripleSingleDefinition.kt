/*
 * Single definition that builds UsageHistoryPagingSource from three unqualified scope bindings. It
 * is the definition that ModuleHolder2 registers.
 */
package app.di

import api.CarbonService
import api.PreferencesRepository
import app.analytics.UsageHistoryPagingSource
import app.resources.StringProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TripleSingleDefinition = object : Function2<Scope, ParametersHolder, UsageHistoryPagingSource> {
    override operator fun invoke(single: Scope, params: ParametersHolder): UsageHistoryPagingSource {
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        val carbonService = single.get<CarbonService>(null, null)
        // This lookup takes the unqualified StringProvider, not one of the locale-qualified
        // providers that LocaleFactoryDefinition chooses between.
        val stringProvider = single.get<StringProvider>(null, null)
        return UsageHistoryPagingSource(preferencesRepository, carbonService, stringProvider)
    }
}
