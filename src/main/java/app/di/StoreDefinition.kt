/*
 * Builds SaveBatteryStatusUseCase, with its API resolved from the Koin scope.
 */
package app.di

import app.battery.SaveBatteryStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val StoreDefinition: Scope.(ParametersHolder) -> SaveBatteryStatusUseCase = {
    SaveBatteryStatusUseCase(
        api = get()
    )
}
