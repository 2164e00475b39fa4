/*
 * Shows a confirmation dialog with the AppError's message; its callback retries
 * updateNotifications with the stored state.
 */
package app.settings

import app.settings.SettingsViewModel.Companion.errorMessage
import domain.AppError

class ErrorWithRetryHandler(
    private val viewModel: SettingsViewModel,
    private val newSate: Boolean
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        viewModel.emitViewEffect(
            SettingsViewModel.SettingsEffect.ShowConfirmationDialog(
                viewModel.errorMessage(error as AppError)
            ) { viewModel.updateNotifications(newSate) }
        )
    }
}
