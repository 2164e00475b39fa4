/*
 * Routes a device list result: an error goes to OnReloadErrorRetry, which offers a reload for the
 * period, and a list goes to OnDeviceListLoaded.
 */
package app.devices.emissions

import emission.EmissionPeriod
import domain.Result
import domain.AppError

class OnDeviceListResult(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<Result<AppError, List<RecyclerDeviceItem>>, Unit> {
    override fun invoke(result: Result<AppError, List<RecyclerDeviceItem>>) {
        result.fold(OnReloadErrorRetry(viewModel, period), OnDeviceListLoaded(viewModel))
    }
}
