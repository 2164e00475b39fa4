/*
 * Builds a ChargingStatusSender from the scope's CustomerApi and PreferencesRepository and reads
 * no parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.battery2.ChargingStatusSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ChargingStatusSenderDefinition: Function2<Scope, ParametersHolder, ChargingStatusSender> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val preferencesRepository = scope.get<PreferencesRepository>()
    // PreferencesRepository is resolved before CustomerApi, though the constructor takes
    // CustomerApi first.
    ChargingStatusSender(scope.get<CustomerApi>(), preferencesRepository)
})
