/*
 * View-model definition that builds a TariffSimulatorViewModel from a caller-supplied String and
 * the scope's GetBestTariffUseCase.
 */
package app.di

import tariff.GetBestTariffUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tariff.simulator.TariffSimulatorViewModel

val StringViewModelDefinition = object : Function2<Scope, ParametersHolder, TariffSimulatorViewModel> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): TariffSimulatorViewModel {
        // This String comes from the injection parameters rather than the scope, so a request
        // without it cannot build the view model.
        val dynamicProperty = params.get<String>()
        val getBestTariffUseCase = viewModel.get<GetBestTariffUseCase>(null, null)
        return TariffSimulatorViewModel(dynamicProperty, getBestTariffUseCase)
    }
}
