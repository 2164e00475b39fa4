/*
 * Deletes the account behind a loader. On failure it resets state and offers a retry dialog; on
 * success it resets state and shows the account-deleted screen.
 */
package app.settings

import app.settings.SettingsViewModel.Companion.errorMessage
import androidx.lifecycle.viewModelScope
import be.undo.app.R
import domain.AppError
import domain.Result

private fun SettingsViewModel.deleteAccount() {
    showLoading()
    deleteAccountUseCase.execute(
        viewModelScope, null,
        { result ->
            (result as Result<AppError, Unit>).fold(
                { error ->
                    resetState()
                    // API errors are logged and show the reminder error text; any other error
                    // shows the default error text.
                    val errorRes = if (error is AppError.ApiError) {
                        logError(error)
                        R.string.home_reminder_error_text
                    } else
                        R.string.default_error_text
                    emitViewEffect(
                        SettingsViewModel.SettingsEffect.ShowConfirmationDialog(
                            getStrings().getString(errorRes)
                        ) {
                            // The dialog callback calls deleteAccount again, which shows the
                            // loader and restarts the whole request.
                            deleteAccount()
                        }
                    )
                },
                {
                    resetState()
                    emitViewEffect(SettingsViewModel.SettingsEffect.ShowSuccessAccountDeletingScreen)
                }
            )
        }
    )
}
