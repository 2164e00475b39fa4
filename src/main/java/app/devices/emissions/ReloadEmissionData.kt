/*
 * Retry action that calls the view model's loadDetails for the stored period.
 */
package app.devices.emissions

import emission.EmissionPeriod

class ReloadEmissionData(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadDetails(period)
    }
}
