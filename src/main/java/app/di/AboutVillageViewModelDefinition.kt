/*
 * Koin factory for the village info view model that ignores injection parameters and resolves one
 * use case from the scope.
 */
package app.di

import app.village.AboutVillageViewModel
import f6.GetMinimalUsageDateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * View model of the village info screen, built on the minimal-usage-date use case.
 */
internal object AboutVillageViewModelDefinition : Function2<Scope, ParametersHolder, AboutVillageViewModel> {
    /**
     * scope.get throws if the graph has no GetMinimalUsageDateUseCase definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AboutVillageViewModel =
        AboutVillageViewModel(scope.get<GetMinimalUsageDateUseCase>())
}
