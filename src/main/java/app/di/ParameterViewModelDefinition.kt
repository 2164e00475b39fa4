/*
 * View-model definition for ProjectsViewModel that combines one caller-supplied CampaignRequest
 * with four use cases resolved without a qualifier from the scope.
 */
package app.di

import app.actions.ProjectsViewModel
import app.campaign.CampaignRequest
import app.portfolio3.CompensateUseCase
import app.portfolio3.GetPortfolioProjectsUseCase
import f6.GetMinimalUsageDateUseCase
import undo.domain.carbon.GetCarbonStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ParameterViewModelDefinition = object : Function2<Scope, ParametersHolder, ProjectsViewModel> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): ProjectsViewModel {
        // The CampaignRequest is taken from the parameters passed at injection time, not from the
        // scope, and is matched by its type, so the caller must supply one.
        val dynamicProperty = params.get<CampaignRequest>()
        val compensateUseCase = viewModel.get<CompensateUseCase>(null, null)
        val minimalUsageDateUseCase = viewModel.get<GetMinimalUsageDateUseCase>(null, null)
        val carbonStatusUseCase = viewModel.get<GetCarbonStatusUseCase>(null, null)
        val portfolioProjectsUseCase = viewModel.get<GetPortfolioProjectsUseCase>(null, null)
        // The caller's CampaignRequest comes first, followed by the four use cases in the order
        // they were resolved.
        return ProjectsViewModel(dynamicProperty, compensateUseCase, minimalUsageDateUseCase, carbonStatusUseCase, portfolioProjectsUseCase)
    }
}
