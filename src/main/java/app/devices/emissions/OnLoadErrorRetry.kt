/*
 * Hands an error to handleReminderError together with a LoadEmissionChart retry, which reruns the
 * details request for the period.
 */
package app.devices.emissions

import emission.EmissionPeriod
import domain.AppError

class OnLoadErrorRetry(private val viewModel: EmissionUsageViewModel, private val period: EmissionPeriod) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        viewModel.handleReminderError(error, LoadEmissionChart(viewModel, period))
    }
}
