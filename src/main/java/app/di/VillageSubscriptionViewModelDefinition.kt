/*
 * Koin definition for VillageSubscriptionViewModel, which needs only the add-on change use case
 * from the scope; any passed parameters are ignored.
 */
package app.di

import app.domain.addons.ChangeAddonUseCase
import app.village.VillageSubscriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One village project's subscription, changed through the add-on runner.
 */
object VillageSubscriptionViewModelDefinition : (Scope, ParametersHolder) -> VillageSubscriptionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VillageSubscriptionViewModel =
        VillageSubscriptionViewModel(scope.get<ChangeAddonUseCase>())
}
