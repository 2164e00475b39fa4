package app.devices.emissions

import emission.EmissionPeriod

/**
 * Routes the details result: failure to a chart retry, success to the details handler.
 */
class OnDetailsResult(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<Result, Unit> {
    override fun invoke(result: Result) {
        result.fold(OnLoadErrorRetry(viewModel, period), OnEmissionDetailsLoaded(viewModel, period))
    }
}
