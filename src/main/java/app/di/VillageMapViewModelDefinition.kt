package app.di

import app.domain.addons.ChangeAddonUseCase
import app.domain.addons.GetAllAddonsUseCase
import app.domain.addons.GetMainSimSubscriptionsUseCase
import app.domain.village.GetVillageProjectsUseCase
import app.village.VillageMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The village map: the projects the dashboard already has and the secondary-user flag (the two
 * parameters, in that order), the village, add-on and main SIM calls and the add-on runner.
 */
object VillageMapViewModelDefinition : (Scope, ParametersHolder) -> VillageMapViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VillageMapViewModel =
        VillageMapViewModel(
            projects = params[0],
            secondary = params[1],
            getProjectsUseCase = scope.get<GetVillageProjectsUseCase>(),
            itemsLoader = scope.get<GetAllAddonsUseCase>(),
            dialogController = scope.get<GetMainSimSubscriptionsUseCase>(),
            addonActionRunner = scope.get<ChangeAddonUseCase>(),
        )
}
