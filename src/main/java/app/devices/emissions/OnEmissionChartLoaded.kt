/*
 * Stores the chart data and posts a ChartLoaded state for the period, then requests the details
 * for that same period. As a result, chart and details load one after the other, and each result
 * drives the next step.
 */
package app.devices.emissions

import androidx.lifecycle.viewModelScope
import emission.EmissionChartData
import emission.EmissionDataParams
import emission.EmissionPeriod

class OnEmissionChartLoaded(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<EmissionChartData, Unit> {
    override fun invoke(emissionChartData: EmissionChartData) {
        viewModel.chartData = emissionChartData

        viewModel.postAction(EmissionUsageViewModel.ViewState.ChartLoaded(period, emissionChartData))
        viewModel.emissionDetailsUseCase.execute(viewModel.viewModelScope, EmissionDataParams(period), OnDetailsResult(viewModel, period))
    }
}
