/*
 * Loads settings info behind a loader that is not full screen and stores the result, or shows a
 * dialog whose callback runs init again.
 */
package app.settings

import app.settings.SettingsViewModel.Companion.errorMessage
import androidx.lifecycle.viewModelScope
import domain.AppError
import domain.Result

private fun SettingsViewModel.init() {
    showLoading(fullScreen = false)
    scope.execute(viewModelScope, null, { result ->
        when (val outcome = result as Result<*, *>) {
            is Result.Failure -> {
                emitViewEffect(
                    SettingsViewModel.SettingsEffect.ShowConfirmationDialog(
                        message = errorMessage(outcome.error as AppError)
                    ) { init() }
                )
            }
            is Result.Success -> updateSettingsInfo(outcome.value as SettingsInfo)
        }
        // This runs after either branch, so the loader is cleared on both success and failure.
        resetState()
    })
}
