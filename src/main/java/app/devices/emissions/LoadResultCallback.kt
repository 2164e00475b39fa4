package app.devices.emissions

import domain.Result
import domain.AppError

/**
 * Pairs the error and success actions for a Result<AppError, Boolean>, keeping the uuid for retries.
 */
class LoadResultCallback(
    private val viewModel: EmissionUsageViewModel,
    private val uuid: String
) : (Result<AppError, Boolean>) -> Unit {
    override fun invoke(result: Result<AppError, Boolean>) {
        result.fold(
            HandleLoadErrorAction(
                viewModel = viewModel,
                uuid = uuid
            ),
            ReminderSuccessAction(viewModel = viewModel)
        )
    }
}
