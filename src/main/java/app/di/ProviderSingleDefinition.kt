/*
 * Single definition that constructs GetESimDevicesUseCase around the scope's unqualified
 * SubscriptionService. Parameters passed in are ignored.
 */
package app.di

import api.SubscriptionService
import app.domain.devices.GetESimDevicesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProviderSingleDefinition = object : Function2<Scope, ParametersHolder, GetESimDevicesUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): GetESimDevicesUseCase {
        val subscriptionService = single.get<SubscriptionService>(null, null)
        return GetESimDevicesUseCase(subscriptionService)
    }
}
