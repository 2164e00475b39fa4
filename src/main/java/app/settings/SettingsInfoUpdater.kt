/*
 * Callback that copies its passcode and biometrics flag into the view model's settings once a
 * result arrives.
 */
package app.settings

import domain.Result
import domain.AppError

class SettingsInfoUpdater(private val viewModel: SettingsViewModel, private val passcode: String?, private val biometricsEnabled: Boolean) : Function1<Result<AppError, Unit>, Unit> {
    override fun invoke(p1: Result<AppError, Unit>) {
        // The result is not read, and nothing happens while settingsInfo is null.
        viewModel.settingsInfo?.copy(passcode = passcode, isBiometricsEnabled = biometricsEnabled)?.let { viewModel.updateSettingsInfo(it) }
    }
}
