/*
 * Hands an error to handleReminderError together with a ReloadEmissionData retry, which calls
 * loadDetails again for the same period.
 */
package app.devices.emissions

import emission.EmissionPeriod
import domain.AppError

class OnReloadErrorRetry(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        viewModel.handleReminderError(error, ReloadEmissionData(viewModel, period))
    }
}
