/*
 * View-model definition that builds a CompensationPresenter from one caller-supplied
 * PortfolioProjectData and five use cases taken from the scope. GetCompensationByProjectUseCase
 * and GetStoredCompensationByProjectUseCase are both resolved, so the presenter receives the
 * fetching and the stored variants side by side.
 */
package app.di

import app.portfolio.CompensationPresenter
import app.portfolio2.PortfolioProjectData
import app.portfolio3.CompensateUseCase
import app.portfolio3.GetCompensationByProjectUseCase
import app.portfolio3.GetPortfolioProjectsUseCase
import app.portfolio3.GetStoredCompensationByProjectUseCase
import undo.domain.carbon.GetCarbonStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ParameterViewModelDefinitionB = object : Function2<Scope, ParametersHolder, CompensationPresenter> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): CompensationPresenter {
        // PortfolioProjectData is read from the injection parameters by type and does not come
        // from the scope, so every request for this presenter must pass one.
        val dynamicProperty = params.get<PortfolioProjectData>()
        val compensateUseCase = viewModel.get<CompensateUseCase>(null, null)
        val byProjectUseCase = viewModel.get<GetCompensationByProjectUseCase>(null, null)
        val projectsUseCase = viewModel.get<GetPortfolioProjectsUseCase>(null, null)
        val storedByProjectUseCase = viewModel.get<GetStoredCompensationByProjectUseCase>(null, null)
        val carbonStatusUseCase = viewModel.get<GetCarbonStatusUseCase>(null, null)
        // The caller's data comes first and the use cases follow in lookup order.
        return CompensationPresenter(dynamicProperty, compensateUseCase, byProjectUseCase, projectsUseCase, storedByProjectUseCase, carbonStatusUseCase)
    }
}
