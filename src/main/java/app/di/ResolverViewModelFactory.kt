/*
 * Builds a WearablePickerViewModel from two wearable use cases resolved from the Koin scope, with
 * no injection parameters.
 */
package app.di

import zenrenix.WearablePickerViewModel
import app.wearables.ZenreNixUseCase
import app.wearables.GetAllWearablesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResolverViewModelFactory : (Scope, ParametersHolder) -> WearablePickerViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): WearablePickerViewModel {
        // GetAllWearablesUseCase is bound to launcher and ZenreNixUseCase to repository.
        return WearablePickerViewModel(
            launcher = p1.get<GetAllWearablesUseCase>(),
            repository = p1.get<ZenreNixUseCase>()
        )
    }


}
