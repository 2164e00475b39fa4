/*
 * Passes an error to the view model's handleReminderError, with a retry that calls loadDetails
 * again for the same period.
 */
package app.devices.emissions

import emission.EmissionPeriod
import domain.AppError

class OnDataErrorWithRetry(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        viewModel.handleReminderError(error, ReloadEmissionData(viewModel, period))
    }
}
