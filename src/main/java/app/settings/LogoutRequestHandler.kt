/*
 * Callback for the logout use case. Unlike the deletion handler, it clears loading only on
 * failure.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.settings.SettingsViewModel.Companion.errorMessage
import domain.AppError
import domain.Result

/**
 * A finished logout leaves the screen; a failed one hides the loading and offers to retry.
 */
class LogoutRequestHandler(private val viewModel: SettingsViewModel) : (Result<AppError, Unit>) -> Unit {
    override fun invoke(result: Result<AppError, Unit>) {
        // fold takes the failure branch first and the success branch second.
        result.fold(
            { error ->
                viewModel.resetState()
                viewModel.emitViewEffect(
                    SettingsViewModel.SettingsEffect.ShowConfirmationDialog(viewModel.errorMessage(error)) {
                        // The retry shows loading again and reruns logout with a fresh handler, so
                        // repeated failures keep offering the dialog.
                        viewModel.showLoading()
                        viewModel.logoutUseCase.run(viewModel.viewModelScope, null, LogoutRequestHandler(viewModel))
                    }
                )
            },
            {
                // Loading stays shown until the start screen replaces this one.
                viewModel.emitViewEffect(SettingsViewModel.SettingsEffect.Logout)
            }
        )
    }
}
