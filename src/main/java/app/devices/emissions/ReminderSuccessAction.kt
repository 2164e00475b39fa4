/*
 * On a true result, emits ShowErrorEffect and reloads the device list for the current periodType;
 * a false result does nothing.
 */
package app.devices.emissions

class ReminderSuccessAction(
    private val viewModel: EmissionUsageViewModel
) : (Boolean) -> Unit {
    override fun invoke(isTooEarly: Boolean) {
        if (isTooEarly) {
            viewModel.emitViewEffect(EmissionUsageViewModel.ViewEffect.ShowErrorEffect)
            viewModel.loadDetails(viewModel.periodType)
        }
    }
}
