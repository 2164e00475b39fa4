/*
 * Koin factory for the sustainability dashboard. Each call resolves seven use cases from the scope
 * and passes them by name to the view model. The parameters holder is never read, so nothing
 * passed at injection changes the result.
 */
package app.di

import app.domain.addons.GetAddonsByCategoryUseCase
import app.domain.village.GetVillageProjectsUseCase
import app.portfolio3.CompensateUseCase
import app.portfolio3.GetCompensationByProjectUseCase
import app.portfolio3.GetPortfolioProjectsUseCase
import app.usecases.customer.IsSecondaryUserUseCase
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import undo.domain.carbon.GetCarbonStatusUseCase

/**
 * The sustainability dashboard, built from the carbon, portfolio, add-on and village use cases.
 */
object SustainabilityMainViewModelDefinition : (Scope, ParametersHolder) -> SustainabilityMainViewModel {
    /**
     * Named arguments bind each use case to its parameter, so reordering the constructor cannot
     * mix them up. If any of the seven types lacks a definition, the first failing scope.get
     * throws and no view model is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SustainabilityMainViewModel =
        SustainabilityMainViewModel(
            getCarbonStatus = scope.get<GetCarbonStatusUseCase>(),
            getPortfolioProjects = scope.get<GetPortfolioProjectsUseCase>(),
            compensateUseCase = scope.get<CompensateUseCase>(),
            getAddonsByCategory = scope.get<GetAddonsByCategoryUseCase>(),
            getVillageProjects = scope.get<GetVillageProjectsUseCase>(),
            isSecondaryUserUseCase = scope.get<IsSecondaryUserUseCase>(),
            getCompensationByProject = scope.get<GetCompensationByProjectUseCase>(),
        )
}
