package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.domain.addons.ChangeAddonUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddonActionRunnerDefinition : (Scope, ParametersHolder) -> ChangeAddonUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): ChangeAddonUseCase {
        // Dependencies are resolved in a different order than the constructor takes them
        val preferencesRepository = module.get<PreferencesRepository>()
        // Any missing binding throws before construction.
        val customerApi = module.get<CustomerApi>()
        // Constructor expects the API client first, then preferences.
        return ChangeAddonUseCase(customerApi, preferencesRepository)
    }
}
