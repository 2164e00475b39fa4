/*
 * Logs out behind a loader. Failure resets state and emits a ConfirmAction whose callback calls
 * logout again; success emits the Logout effect.
 */
package app.settings

import app.settings.SettingsViewModel.Companion.errorMessage
import androidx.lifecycle.viewModelScope
import app.passcode.PasscodeViewModel
import domain.AppError
import domain.Result

private fun SettingsViewModel.logout() {
    showLoading()

    logoutUseCase.execute(
        viewModelScope, null,
        { result ->
            (result as Result<AppError, Unit>).fold(
                { error ->
                    resetState()
                    emitViewEffect(
                        PasscodeViewModel.NavigationAction.ConfirmAction(
                            message = errorMessage(error as AppError)
                        ) { logout() }
                    )
                },
                {
                    // Unlike the failure branch, resetState is not called before this effect.
                    emitViewEffect(SettingsViewModel.SettingsEffect.Logout)
                }
            )
        }
    )
}
