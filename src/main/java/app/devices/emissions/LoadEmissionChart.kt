/*
 * Starts the emission details use case in the view model's scope for the stored period and sends
 * the outcome to OnDetailsResult; OnLoadErrorRetry uses it as a retry.
 */
package app.devices.emissions

import androidx.lifecycle.viewModelScope
import emission.EmissionDataParams
import emission.EmissionPeriod

class LoadEmissionChart(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function0<Unit> {
    override fun invoke() {
        viewModel.emissionDetailsUseCase.execute(viewModel.viewModelScope, EmissionDataParams(period), OnDetailsResult(viewModel, period))
    }
}
