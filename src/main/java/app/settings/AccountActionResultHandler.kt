/*
 * Callback for the account deletion use case that turns its result into a view effect.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.settings.SettingsViewModel.Companion.errorMessage
import domain.AppError
import domain.Result

/**
 * A deleted account opens the account-deleted screen; a failed deletion offers to retry.
 */
class AccountActionResultHandler(private val viewModel: SettingsViewModel) : (Result<AppError, Unit>) -> Unit {
    override fun invoke(result: Result<AppError, Unit>) {
        // Loading is cleared before either branch runs, so neither the dialog nor the next screen
        // appears over it.
        viewModel.resetState()
        result.fold(
            { error ->
                viewModel.emitViewEffect(
                    SettingsViewModel.SettingsEffect.ShowConfirmationDialog(viewModel.errorMessage(error)) {
                        viewModel.showLoading()
                        // The retry reruns deletion with a fresh handler, so every attempt ends
                        // the same way.
                        viewModel.deleteAccountUseCase.run(viewModel.viewModelScope, null, AccountActionResultHandler(viewModel))
                    }
                )
            },
            { viewModel.emitViewEffect(SettingsViewModel.SettingsEffect.ShowSuccessAccountDeletingScreen) }
        )
    }
}
