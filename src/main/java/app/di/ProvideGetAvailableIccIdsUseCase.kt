/*
 * Koin factory function that returns a GetAvailableIccIdsUseCase built on the SubscriptionService
 * found in the scope; the ParametersHolder is never read.
 */
package app.di

import api.SubscriptionService
import app.iccid.GetAvailableIccIdsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideGetAvailableIccIdsUseCase :
    Function2<Scope, ParametersHolder, GetAvailableIccIdsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetAvailableIccIdsUseCase {
        return GetAvailableIccIdsUseCase(scope.get<SubscriptionService>())
    }
}
