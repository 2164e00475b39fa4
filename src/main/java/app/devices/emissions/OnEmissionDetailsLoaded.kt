/*
 * Stores the details data and posts a DetailsLoaded state for the period, then calls the view
 * model's loadDetails for that same period.
 */
package app.devices.emissions

import emission.EmissionPeriod
import emission.EmissionDetailsUsageData

class OnEmissionDetailsLoaded(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<EmissionDetailsUsageData, Unit> {
    override fun invoke(emissionDetailsUsageData: EmissionDetailsUsageData) {
        viewModel.usageData = emissionDetailsUsageData

        viewModel.postAction(EmissionUsageViewModel.ViewState.DetailsLoaded(period, emissionDetailsUsageData))
        viewModel.loadDetails(period)
    }
}
