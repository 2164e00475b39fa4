/*
 * Splits a details result: an error goes to OnLoadErrorRetry, which can rerun the request, and a
 * success goes to OnEmissionDetailsLoaded for the same period.
 */
package app.devices.emissions

import emission.EmissionPeriod
import domain.Result
import domain.AppError

class OnDetailsResult(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<Result<AppError, emission.EmissionDetailsUsageData>, Unit> {
    override fun invoke(result: Result<AppError, emission.EmissionDetailsUsageData>) {
        result.fold(OnLoadErrorRetry(viewModel, period), OnEmissionDetailsLoaded(viewModel, period))
    }
}
