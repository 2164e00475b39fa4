/*
 * Retry callback that repeats the device request for its uuid through fetchUsageUseCase in the
 * view model's scope. It hands the result to a new LoadResultCallback, so any further failure
 * offers the same retry.
 */
package app.devices.emissions

import androidx.lifecycle.viewModelScope
import app.wearables.DeleteDeviceParam

class RetryLoadAction(
    private val viewModel: EmissionUsageViewModel,
    private val uuid: String
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchUsageUseCase.execute(
            scope = viewModel.viewModelScope,
            params = DeleteDeviceParam(uuid),
            onResult = LoadResultCallback(
                viewModel = viewModel,
                uuid = uuid
            )
        )
    }
}
