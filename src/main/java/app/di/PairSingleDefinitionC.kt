/*
 * Single definition that builds DeleteWearableUseCase from the scope's unqualified CarbonService
 * and PreferencesRepository.
 */
package app.di

import api.CarbonService
import api.PreferencesRepository
import app.wearables.DeleteWearableUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PairSingleDefinitionC = object : Function2<Scope, ParametersHolder, DeleteWearableUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): DeleteWearableUseCase {
        val carbonService = single.get<CarbonService>(null, null)
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        // The repository is passed first and the service second, the reverse of how they were
        // resolved.
        return DeleteWearableUseCase(preferencesRepository, carbonService)
    }
}
