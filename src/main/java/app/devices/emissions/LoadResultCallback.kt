package app.devices.emissions

import domain.Result

/**
 * Pairs the error and success actions for a Result<Boolean>, keeping the uuid for retries.
 */
class LoadResultCallback(
    private val viewModel: EmissionUsageViewModel,
    private val uuid: String
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        result.fold(
            HandleLoadErrorAction(
                viewModel = viewModel,
                uuid = uuid
            ),
            ReminderSuccessAction(viewModel = viewModel)
        )
    }
}
