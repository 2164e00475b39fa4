/*
 * Builds AnalyticsDataHelper from a dependency resolved from the scope; ServiceModule registers it
 * as a single.
 */
package app.di

import app.analytics.AnalyticsDataHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CoreServiceDefinition: Scope.(ParametersHolder) -> AnalyticsDataHelper = {
    AnalyticsDataHelper(get())
}
