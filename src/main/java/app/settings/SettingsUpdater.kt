/*
 * Callback for the settings load: it either updates the view model's settings or offers a retry.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.settings.SettingsViewModel.Companion.errorMessage
import domain.AppError
import domain.Result

/**
 * Shows the loaded settings; a failed load shows the error with a retry that loads them again.
 */
class SettingsUpdater(private val viewModel: SettingsViewModel) : (Result<AppError, SettingsInfo>) -> Unit {
    override fun invoke(result: Result<AppError, SettingsInfo>) {
        // On failure nothing on screen is replaced; the old settings stay until a retry succeeds.
        when (result) {
            is Result.Failure -> viewModel.emitViewEffect(
                SettingsViewModel.SettingsEffect.ShowConfirmationDialog(viewModel.errorMessage(result.error)) {
                    // A retry shows the non-full-screen loading and runs viewModel.scope again
                    // with a fresh updater.
                    viewModel.showLoading(fullScreen = false)
                    viewModel.scope.run(viewModel.viewModelScope, null, SettingsUpdater(viewModel))
                }
            )
            is Result.Success -> viewModel.updateSettingsInfo(result.value)
        }
        // Loading ends on success and on failure.
        viewModel.resetState()
    }
}
