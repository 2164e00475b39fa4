/*
 * Builds an EmissionUsageViewModel for Koin by resolving five use cases from the scope. It takes
 * no injection parameters, so every call gets the same kinds of dependencies.
 */
package app.di

import app.devices.emissions.EmissionUsageViewModel
import app.wearables.DeleteWearableUseCase
import app.wearables.GetWearablesUseCase
import emission.GetEmissionChartDataUseCase
import emission.GetEmissionDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import f6.GetMinimalUsageDateUseCase

object DashboardViewModelFactory : (Scope, ParametersHolder) -> EmissionUsageViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): EmissionUsageViewModel {
        // Arguments are bound by name, so each resolved type goes to the parameter written beside
        // it; for example, DeleteWearableUseCase fills fetchUsageUseCase. Any lookup with no
        // matching definition makes creation fail.
        return EmissionUsageViewModel(
            fetchDevicesUseCase = scope.get<GetWearablesUseCase>(),
            fetchUsageUseCase = scope.get<DeleteWearableUseCase>(),
            fetchPeriodUseCase = scope.get<GetEmissionChartDataUseCase>(),
            reminderUseCase = scope.get<GetMinimalUsageDateUseCase>(),
            emissionDetailsUseCase = scope.get<GetEmissionDetailsUseCase>(),
        )
    }
}
