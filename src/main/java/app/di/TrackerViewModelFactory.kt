/*
 * Builds an AddressViewModel from the AnalyticsDataHelper resolved in the Koin scope, ignoring
 * parameters.
 */
package app.di

import app.address.AddressViewModel
import app.analytics.AnalyticsDataHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackerViewModelFactory : (Scope, ParametersHolder) -> AddressViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): AddressViewModel {
        return AddressViewModel(p1.get<AnalyticsDataHelper>())
    }


}
