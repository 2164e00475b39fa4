/*
 * Koin definition that reads two positional parameters and four use cases from the scope to build
 * VillageMapViewModel.
 */
package app.di

import app.domain.addons.ChangeAddonUseCase
import app.domain.addons.GetAllAddonsUseCase
import app.domain.addons.GetMainSimSubscriptionsUseCase
import app.domain.village.GetVillageProjectsUseCase
import app.village.VillageMapViewModel
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The village map: the projects the dashboard already has and the secondary-user flag (the two
 * parameters, in that order), the village, add-on and main SIM calls and the add-on runner.
 */
@Suppress("UNCHECKED_CAST")
object VillageMapViewModelDefinition : (Scope, ParametersHolder) -> VillageMapViewModel {
    /**
     * Parameters are read by index, not by type: parametersOf(projects, false) works, while
     * swapping them puts a Boolean at index 0, so the list cast gives null and creation throws the
     * projects message. The list cast is unchecked, so any List passes at index 0 without its
     * element types being checked.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VillageMapViewModel =
        VillageMapViewModel(
            projects = params.values.getOrNull(0) as? List<VillageProjectsResponse.VillageProjectsItem>
                ?: throw DefinitionParameterException("No value found for the village projects"),
            secondary = params.values.getOrNull(1) as? Boolean
                ?: throw DefinitionParameterException("No value found for the secondary-user flag"),
            getProjectsUseCase = scope.get<GetVillageProjectsUseCase>(),
            itemsLoader = scope.get<GetAllAddonsUseCase>(),
            dialogController = scope.get<GetMainSimSubscriptionsUseCase>(),
            addonActionRunner = scope.get<ChangeAddonUseCase>(),
        )
}
