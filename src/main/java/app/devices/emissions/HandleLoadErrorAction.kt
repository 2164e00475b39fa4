/*
 * Handles a failed device request by passing the error to handleReminderError with a
 * RetryLoadAction, so a retry repeats the request for the same uuid.
 */
package app.devices.emissions

import domain.AppError

class HandleLoadErrorAction(
    private val viewModel: EmissionUsageViewModel,
    private val uuid: String
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.handleReminderError(
            error = error,
            onRetry = RetryLoadAction(
                viewModel = viewModel,
                uuid = uuid
            )
        )
    }
}
