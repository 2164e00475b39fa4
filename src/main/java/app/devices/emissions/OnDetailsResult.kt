package app.devices.emissions

import emission.EmissionPeriod
import domain.Result
import domain.AppError

/**
 * Routes the details result: failure to a chart retry, success to the details handler.
 */
class OnDetailsResult(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<Result<AppError, emission.EmissionSummary>, Unit> {
    override fun invoke(result: Result<AppError, emission.EmissionSummary>) {
        result.fold(OnLoadErrorRetry(viewModel, period), OnEmissionDetailsLoaded(viewModel, period))
    }
}
