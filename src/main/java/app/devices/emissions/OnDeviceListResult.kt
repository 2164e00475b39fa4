package app.devices.emissions

import emission.EmissionPeriod

class OnDeviceListResult(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<Result, Unit> {
    override fun invoke(result: Result) {
        // Failure offers a device list reload; success hands the list to OnDeviceListLoaded.
        result.fold(OnReloadErrorRetry(viewModel, period), OnDeviceListLoaded(viewModel))
    }
}
